package app.content

import ai.x.grom.chat.GrokChatComponent
import app.chat4.ChatState
import app.core.AppComponent2
import app.download.MediaDownloader
import app.permissions.ActivityPermissionHandler
import com.arkivanov.decompose.ComponentContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * Builds the conversation history screen ([ConversationComponent]) of a user's pages on the
 * user's graph: its pinned list (the graph's history list factory), its history list (the graph's
 * paging factory) and its media list (the user's image posts, each row its image's address), the media downloader,
 * the tasks features' flags and the activity's permission requester.
 */
class ConversationHistoryFactory(private val user: AppComponent2) {
    private val graph get() = user.notificationDismissReceiverProvider

    /**
     * The screen on [context], beside [chat] (the chat page: the conversation open in it is marked
     * in the lists); [callbacks] gets what the screen hands on (a tapped conversation, the media
     * viewer, its other entries). Permissions are asked through [permissions], the activity's
     * requester, registered before the activity started (as AndroidX requires; the history opens later).
     */
    internal fun create(
        context: ComponentContext,
        permissions: ActivityPermissionHandler,
        chat: GrokChatComponent,
        callbacks: AppStateHolder,
    ): ConversationComponent {
        val main = graph.mainContextProvider.get() as CoroutineContext
        // The chat's open conversation, as the lists mark it, while the screen lives.
        val chatState = ChatState()
        Xd.a_2.a(context, main).launch {
            chat.stateFlow.collect { state -> chatState.uiState.value = state.conversationId?.let { conversation.ConversationId(it) } }
        }
        val allConversations = nf.c_2 { app.session.UseCase(app.media.MediaHistoryRows(user.mediaActions.mediaApiProvider.get() as media.ApiClient)) }
        return ConversationComponent(
            context,
            callbacks,
            user.historyListFactory,
            user.historyPagingFactory,
            factories.ProviderFactory(allConversations, user.historyEventsProvider, graph.mainContextProvider, 0),
            user.mediaActions.mediaDownloaderProvider.get() as MediaDownloader,
            chatState,
            main,
            user.tasksFeaturesProvider.get() as V1.b0_2,
            permissions,
        )
    }
}
