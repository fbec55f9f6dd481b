package app.chat4

import pellevo.FollowUpSuggestion

/**
 * content may be null; type defaults to a plain query.
 */
data class FollowUp(
    val content: FollowUpSuggestion?,
    val type: QueryType = QueryType.QUERY,
    val modelId: String? = null,
)
