package listing

/** An entry of a listing, ordered by its [sortKey]. */
interface ListingEntry {
    val sortKey: Comparable<*>?
}
