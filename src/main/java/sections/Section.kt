package sections

/** A section of a screen, placed by its [index]. */
interface Section {
    val index: Int
}
