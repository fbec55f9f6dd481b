package sources

/** The feeds a link can open an item of: trends and highlights. */
enum class FeedKind {
    PHOENIX,
    HIGHLIGHTS,
}
