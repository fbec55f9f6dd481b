package U0

/** How a status is shown: as a confirmation ([Content]) or as a deletion ([Badge]). */
enum class DisplayMode {
    Content,
    Badge,
}
