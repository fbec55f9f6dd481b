/*
 * Groups a query's result lists, deep-search steps and card data into one immutable value, every
 * field defaulting to empty.
 */
package chat

import pellevo.ResponseStep

data class QueryMetaData(
    val searchResults: List<Any?> = emptyList(),
    val xPosts: List<Any?> = emptyList(),
    val deepSearch: List<ResponseStep> = emptyList(),
    val cardData: Map<Any, Any?> = emptyMap(),
    val memoryUpdates: List<Any?> = emptyList(),
    val memoryReferences: List<Any?> = emptyList()
)
