package memory

/** What a memory update does (add, edit or delete), as the server's operation type. */
typealias MemoryKind = pellevo.MemoryV2OperationType
