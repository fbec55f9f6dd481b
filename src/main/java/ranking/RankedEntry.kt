package ranking

/** An entry ranked by [rank], lowest first. */
interface RankedEntry {
    val rank: Int
}
