package offers

/** An offer, ordered by its sort value. */
interface OfferItem {
    fun sortValue(): Comparable<*>?
}
