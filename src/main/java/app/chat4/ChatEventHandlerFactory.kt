package app.chat4

import android.content.Context
import app.core.AppComponent2
import app.download.MediaDownloader
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.pdf.PdfOpener
import app.permissions.PermissionRequester
import app.ui.util.ComponentContext
import app.util2.ActionFactory
import com.google.android.gms.internal.measurement.F1_2
import kotlin.coroutines.CoroutineContext

/**
 * Builds the chat screen's [ChatEventHandler] on the signed-in [user]'s graph: the user's chat
 * controller, analytics, feature flags and downloads; the page gives its [ComponentContext], its
 * callbacks and the activity's permission requests.
 */
class ChatEventHandlerFactory(private val user: AppComponent2) {
    fun create(context: ComponentContext, callbacks: F1_2, permissions: PermissionRequester): ChatEventHandler {
        val graph = user.appComponent
        val appContext = graph.contextProvider.a as Context
        val analytics = graph.analyticsProvider.get() as FeedbackReporter
        val downloader = user.mediaActions.mediaDownloaderProvider.get() as MediaDownloader
        return ChatEventHandler(
            context,
            callbacks,
            user.chatControllerProvider.get() as GrokChatController,
            analytics,
            graph.featureConfigRepositoryProvider.get() as FeatureConfigRepository,
            appContext,
            graph.mainContextProvider.get() as CoroutineContext,
            ActionFactory(),
            PdfOpener(appContext, downloader, analytics),
            downloader,
            permissions,
        )
    }
}
