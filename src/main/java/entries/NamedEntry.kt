package entries

/** An entry shown under its [title]. */
interface NamedEntry {
    val title: String
}
