package ai.x.grom.main

import ai.x.grom.R
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.core.AppComponent
import app.grok.util2.DeepLinkParser
import appentrypoint.GrokAppComponentAccessor
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.essenty.backhandler.BackDispatcher
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.start
import com.arkivanov.essenty.lifecycle.stop
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import kotlinx.serialization.json.Json
import app.core2.CredentialStore
import app.feedback.ActivityHolder
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackHost
import app.feedback.FeedbackReporter
import app.feedback.IntercomLauncherImpl
import app.feedback.SatisfactionPrefs
import app.feedback.surveyFlow
import app.permissions.ActivityPermissionLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The launcher activity: shows the root navigation ([GrokRootComponent]), built on the app's
 * graph. Its state is saved with the activity's and restored when the activity is recreated.
 */
class GrokActivity() : ComponentActivity() {
    /**
     * As the activity's providers build it (ServiceFactory's variant 0), from the graph's lazy
     * bindings, credential store and root. Android builds the activity without arguments; either
     * way the activity reads its graph from the application and builds its own root in [onCreate].
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        first: nf.a_2,
        second: nf.a_2,
        credentials: app.core2.CredentialStore,
        third: nf.a_2,
        rootController: GrokRootComponent,
        fourth: nf.a_2,
    ) : this()

    private val lifecycleRegistry = LifecycleRegistry()

    /** The system's back presses go to the screens first; with nothing to go back to, the activity finishes. */
    private val backDispatcher = BackDispatcher()
    private lateinit var stateKeeper: StateKeeperDispatcher

    lateinit var root: GrokRootComponent
        private set

    /** The satisfaction survey over this activity, scored from the app's analytics while the activity lives. */
    lateinit var feedback: FeedbackHost
        private set
    private val surveyActivity = ActivityHolder()
    private var surveyJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = (application as GrokAppComponentAccessor).appComponent() as AppComponent
        val saved = savedInstanceState?.getString(SAVED_STATE)?.let {
            Json.decodeFromString(SerializableContainer.serializer(), it)
        }
        stateKeeper = StateKeeperDispatcher(saved)
        root = GrokRootComponent(DefaultComponentContext(lifecycleRegistry, stateKeeper, null, backDispatcher), appComponent, this)
        lifecycleRegistry.create()
        setContent { app.theme2.AppThemeRoot(app.theme2.chosenThemeVariant(root)) { GrokRootContent(root) } }
        feedback = FeedbackHost(
            ActivityPermissionLauncher(this),
            appComponent.grokAnalytics.get() as FeedbackReporter,
            IntercomLauncherImpl(this, appComponent.credentialsRepository.get() as CredentialStore),
            appComponent.featureConfigRepository.get() as FeatureConfigRepository,
            surveyActivity,
            SatisfactionPrefs(g0.DataStoreProvider(applicationContext)),
            appComponent.appScopeProvider.get() as CoroutineScope,
            app.coroutines.DispatcherSet.main,
        )
        surveyJob = feedback.scope.launch { surveyFlow(feedback) }
        // A recreated activity's link was opened already, before it was recreated, unless it still waited for the user's pages.
        if (savedInstanceState == null || root.deepLinkPending) openDeepLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openDeepLink(intent)
    }

    /** Hands the link [intent] opens (a VIEW intent's address) to the root. */
    private fun openDeepLink(intent: Intent?) {
        val uri = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data ?: return
        DeepLinkParser.parseDeepLink(uri, intent)?.let(root::onDeepLink)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.start()
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.resume()
        surveyActivity.current = this
    }

    override fun onPause() {
        surveyActivity.current = null
        lifecycleRegistry.pause()
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.stop()
        super.onStop()
    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun onBackPressed() {
        if (!backDispatcher.back()) super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SAVED_STATE, Json.encodeToString(SerializableContainer.serializer(), stateKeeper.save()))
    }

    override fun onDestroy() {
        surveyJob?.cancel()
        lifecycleRegistry.destroy()
        super.onDestroy()
    }

    companion object {
        /** Compose's stability flags of this class (8: unstable), as the compiler records them. */
        @JvmField
        val STATE: Int = 8

        private const val SAVED_STATE = "ai.x.grom.main.RootNavState"
    }
}

/**
 * What the root shows: the app's logo while the signed-in user is read, then the user's chat
 * page (its messages and the prompt input), with the conversation history and the settings stack over it while open.
 */
@Composable
fun GrokRootContent(root: GrokRootComponent) {
    Children(root.stack, Modifier.fillMaxSize()) { child ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            when (child.instance) {
                GrokRootComponent.Child.Loading ->
                    Image(painterResource(R.drawable.grok_t_logo_2023), null, Modifier.size(96.dp))
                is GrokRootComponent.Child.Loaded -> {
                    val loaded = child.instance as GrokRootComponent.Child.Loaded
                    // Voice mode, while open beside the chat, shows in the chat's top bar.
                    val voicePage = root.voiceModePage.subscribeAsState().value.child?.instance
                    val voiceState = voicePage?.controller?.state?.collectAsState()?.value ?: app.voice2.VoiceState()
                    app.compose.chat.ChatPage(loaded.conversation, voiceModeActive = voicePage != null, voiceState = voiceState)
                    // The voice session's status (connection, mute, the agent's level) shows under the top bar.
                    voicePage?.let { app.voice2.VoiceModeStatus(it) }
                    // The conversation history, when open, covers the chat page; its menu button opens the settings.
                    loaded.history.subscribeAsState().value.child?.let { ConversationHistoryPage(it.instance) { loaded.openSettings() } }
                    // The settings stack, when open, covers the chat page.
                    loaded.settings.subscribeAsState().value.child?.let { app.grok.router.GrokSettingsStackContent(it.instance) }
                    // The imagine feed that a link opened covers the pages.
                    root.imagineFeed.subscribeAsState().value.child?.let { app.feed.ui.ImagineFeedPage(it.instance, modifier = Modifier.fillMaxSize()) }
                    // A shared conversation that a link opened shows over the pages.
                    root.sharedConversation.subscribeAsState().value.child?.let { app.dialog.DismissibleDialog(it.instance) }
                }
            }
        }
    }
}
