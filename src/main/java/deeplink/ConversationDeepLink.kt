package deeplink

/**
 * Opens the conversation [conversationId] (a new chat when null), asking for its share sheet when
 * [shareRequested], at the response [responseId] when given.
 */
data class ConversationDeepLink(
    val conversationId: String?,
    val shareRequested: Boolean,
    val responseId: String?,
) : DeepLink
