package memory

/** The order memory updates are listed in: additions, then edits, then deletions. */
object MemorySorting {
    val kindOrder: Map<MemoryKind, Int> = mapOf(
        MemoryKind.MEMORY_V2_OPERATION_TYPE_ADD to 0,
        MemoryKind.MEMORY_V2_OPERATION_TYPE_EDIT to 1,
        MemoryKind.MEMORY_V2_OPERATION_TYPE_DELETE to 2,
    )
}
