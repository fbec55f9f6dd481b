/*
 * Wraps a DefaultGrokHistoryRootComponent in a one-argument function whose behavior depends on
 * kind: kind 0 starts a chat send, and any other kind builds predictive-back parameters.
 */
package history.ui

import chatsession.ChatScope
import chatsession.ChatSendAction
import chatstate.ChatState
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.PredictiveBackParams
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.materialPredictiveBackAnimatable
import com.arkivanov.decompose.router.stack.ChildStack
import conversations.ConversationId
import kotlinx.coroutines.launch

class ActionFunction(
    val chatRepository: DefaultGrokHistoryRootComponent,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(nodeId: Any): Any {
        // Only 0 is matched, so every other value, negative ones included, takes the
        // predictive-back branch.
        return when (kind) {
            0 -> {
                val conversationId = (nodeId as ConversationId).conversationId
                val chatState = chatRepository.navigationCallbacks.chatState as ChatState
                val chatScope = chatState.scope as ChatScope
                // The send runs in the chat scope's coroutine scope, so this returns Unit before
                // the send finishes.
                chatScope.coroutineScope.launch(
                    block = ChatSendAction(chatScope, conversationId, null),
                )
                Unit
            }

            else -> {
                nodeId as ChildStack<*, *>
                // Back gestures go to the root component's onBack and use the material
                // predictive-back animation.
                PredictiveBackParams(
                    chatRepository.componentContext.backHandler,
                    chatRepository::onBack,
                    ::materialPredictiveBackAnimatable,
                )
            }
        }
    }
}
