/*
 * Routes conversation actions through a forwarding wrapper into the collector's kind 0 branch.
 */
package app.chat2

import app.flow.ForwardingCollector

internal suspend fun DefaultConversationComponent.conversationObserverAction() {
    conversation.actions
        .collect(
            ForwardingCollector(ConversationEventCollector(this, 0), 4)
        )
}
