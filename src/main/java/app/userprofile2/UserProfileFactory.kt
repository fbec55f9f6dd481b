package app.userprofile2

import app.core.AppComponent2
import app.core2.CredentialStore
import app.feedback.FeedbackReporter
import app.ui.util.ComponentContext
import app.userprofile.DefaultGrokUserProfileComponent
import com.squareup.wire.GrpcClient
import kotlin.coroutines.CoroutineContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import selbetra.AuthFrontendClient

/**
 * Builds the settings' user profile page ([DefaultGrokUserProfileComponent]) on a user's graph:
 * the stored session's profile (followed while the page lives), saved through the sign-in service on the app's gRPC client.
 */
class UserProfileFactory(private val user: AppComponent2) {
    private val graph get() = user.notificationDismissReceiverProvider

    /** The page on [context]; [onSaved] runs once its changes are saved (the host closes it). */
    internal fun create(context: ComponentContext, onSaved: () -> Unit): DefaultGrokUserProfileComponent {
        val credentials = graph.credentialsRepository.get() as CredentialStore
        val main = graph.mainContextProvider.get() as CoroutineContext
        val deps = AccountProfileDeps(
            client = { (graph.apiClient.get() as GrpcClient).create(AuthFrontendClient::class) },
            authInit = { graph.authInit.get() },
            reporter = graph.grokAnalytics.get() as FeedbackReporter,
            credentials = credentials,
            profileState = UserProfileProvider(credentials, context.coroutineScope(main)),
            context = graph.ioContextProvider.get() as CoroutineContext,
        )
        return DefaultGrokUserProfileComponent(context, onSaved, deps, main)
    }
}
