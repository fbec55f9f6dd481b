package chat

/**
 * Every field defaults to empty, so partial metadata needs no nulls.
 */
data class QueryMetaData(
    val searchResults: List<Any?> = emptyList(),
    val xPosts: List<Any?> = emptyList(),
    val deepSearch: List<Any?> = emptyList(),
    val cardData: Map<String, Any?> = emptyMap(),
    val memoryUpdates: List<Any?> = emptyList(),
    val memoryReferences: List<Any?> = emptyList()
)
