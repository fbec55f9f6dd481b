package ai.x.grom.main

import android.content.Intent
import app.conversations.ConversationListRouter
import app.conversations.ConversationSelector
import app.core.AppComponent
import app.core2.ClientProvider
import app.dorvotra.ConversationRepository
import app.dorvotra.DorvoTraArgs
import app.dorvotra.DorvoTraComponent
import app.events.EventChannel
import app.feedback.FeedbackReporter
import app.gallery.NavArgs
import app.model.ConversationRef
import app.navigation.DorvoTraNavigation
import app.share.ShareRequest
import com.arkivanov.decompose.ComponentContext
import deeplink.ShareDeepLink
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import pellevo.ChatClient

/**
 * The shared conversation that [link] opens, over the user's pages ([pages]): loaded from the
 * graph's chat service; continuing it opens the copy in the user's conversation; sharing it
 * offers its address through the system's share sheet; closing it calls [close].
 */
internal fun sharedConversationComponent(
    link: ShareDeepLink,
    context: ComponentContext,
    appComponent: AppComponent,
    mainContext: CoroutineContext,
    pages: () -> GrokRootComponent.Child.Loaded?,
    close: () -> Unit,
): DorvoTraComponent {
    val analytics = appComponent.grokAnalytics.get() as FeedbackReporter
    val repository = ConversationRepository(
        ClientProvider { appComponent.apiService.get() as ChatClient },
        null,
        analytics,
        Dispatchers.IO,
    )
    val selector = object : ConversationSelector {
        // No conversation list is shown beside the pages: there is nothing to refresh.
        override val router = ConversationListRouter { _, _ -> }

        override fun selectConversation(conversationId: ConversationRef, temporary: Boolean) {
            pages()?.conversation?.createConversation(conversationId.id, false)
            close()
        }
    }
    val navigation = object : DorvoTraNavigation {
        override val continueAction = DorvoTraNavigation.ContinueTarget(selector)

        override fun dismissAction() = close()

        // No attachment viewer is built: an opened attachment stays in the shared conversation.
        override fun navigate(args: NavArgs) = Unit
    }
    val share = EventChannel<ShareRequest> { request ->
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, request.url)
        appComponent.context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    return DorvoTraComponent(
        context,
        DorvoTraArgs(link.shareId, link.url),
        navigation,
        mainContext,
        repository,
        share,
        analytics,
        { false },
    )
}
