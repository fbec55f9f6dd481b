package app.chat4

import pellevo.FollowUpSuggestion

/**
 * content may be null; type defaults to a plain query.
 */
data class FollowUp(
    val content: FollowUpSuggestion?,
    val type: QueryType = QueryType.QUERY,
    val modelId: String? = null,
) {
    /** The suggestion ([content]) under the name the chat's event handler reads it by. */
    val suggestion: FollowUpSuggestion? get() = content
}
