package history

/** An entry of a history list at [position]. */
interface HistoryEntry {
    val position: Int
}
