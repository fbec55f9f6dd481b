/*
 * Loads an existing conversation when an id is given, otherwise a new chat; forceRefresh passes
 * through unchanged.
 */
package app.chat2

internal suspend fun DefaultConversationComponent.conversationLoader(
    conversationId: String?,
    forceRefresh: Boolean
) {

    if (conversationId != null) {
        createConversation(
            conversationId,
            forceRefresh
        )
    } else {
        createNewChat(forceRefresh)
    }
}
