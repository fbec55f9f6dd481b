/*
 * Feeds session state to the collector's kind 1 branch, which tracks the active user id.
 */
package app.chat2

internal suspend fun DefaultConversationComponent.conversationFlowCollector2() {
    session.state.collect(
        ConversationEventCollector(this, 1)
    )
}
