package testing

import ai.x.grom.chat.ChatUiState
import ai.x.grom.chat.DefaultGrokChatComponent
import ai.x.grom.main.GrokRootComponent
import backend.GrpcRoutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import pellevo.ListResponsesRequest
import pellevo.ListResponsesResponse
import pellevo.Response

/** The chat page the root loads for the anonymous user [id] ([startedWithAnonUser]), on the user graph's one chat controller. */
fun startedChatPage(id: String): DefaultGrokChatComponent {
    val loaded = startedWithAnonUser(id).get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
    return loaded.conversation.chatComponent as DefaultGrokChatComponent
}

/** Opens the conversation "c1" whose turns the back end [server] gives as [turns], and waits until the page shows it. */
suspend fun DefaultGrokChatComponent.opened(server: GrpcRoutes, vararg turns: Response): ChatUiState {
    server.unary("/pellevo.Chat/ListResponses", ListResponsesRequest.ADAPTER, ListResponsesResponse.ADAPTER) { ListResponsesResponse(responses = turns.toList()) }
    reloadConversation("c1", null, false)
    return withTimeout(30_000) { state.first { it.messages.isNotEmpty() } }
}
