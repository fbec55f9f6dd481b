package memory

/** A change to the user's memories, of one [kind]. */
interface MemoryUpdate {
    val kind: MemoryKind
}
