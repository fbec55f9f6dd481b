package ai.x.grom.main

import ai.x.grom.chat.DefaultGrokChatComponent
import ai.x.grom.chat.GrokChatComponent
import android.os.Handler
import android.os.Looper
import app.chat2.ConversationRouter
import app.chat2.DefaultConversationComponent
import app.chat2.createConversationComponent
import app.config2.UserComponentProvider
import app.core.AppComponent2
import app.core.AppComponent
import app.core2.CredentialStore
import app.core2.CredentialsState
import app.core2.CredentialsStatus
import app.core2.userId
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.identity.ConfigHolder
import app.rootnav.RootNavLoadingObject
import app.rootnav.RootNavState
import app.rootnav.RootNavStateLoaded
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.google.android.gms.internal.measurement.F1_2
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import app.grok.router.DefaultGrokSettingsStackComponent
import app.grok.router.RootConfig
import app.grok.router.SettingsStackConfig
import history.ui.Config as HistoryConfig
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.doOnDestroy
import java.util.concurrent.Executor
import kotlinx.serialization.builtins.serializer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger2
import com.squareup.wire.GrpcException
import java.io.IOException
import app.voice2.followConversation
import pellevo.ChatClient

/**
 * The app's root navigation: a stack of [RootNavState]s, saved with the activity's state and
 * restored when the activity is recreated. A fresh start begins at Loading; once the credential
 * store of the app's graph holds a user (signed in or anonymous), Loaded replaces it and builds
 * that user's pages from the graph; signing out goes back to Loading. An empty store gets
 * anonymous credentials from the graph's [auth.AuthInitUseCase].
 */
class GrokRootComponent(
    componentContext: ComponentContext,
    private val appComponent: AppComponent,
    /** The activity that shows the root: the history asks its permissions through it. */
    private val activity: androidx.activity.ComponentActivity,
) : ComponentContext by componentContext {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val mainDispatcher = Executor { mainHandler.post(it) }.asCoroutineDispatcher()
    private val credentialStore = appComponent.credentialsRepository.get() as CredentialStore

    /** The user's age status, from the birth date the age gate stores with the session. */
    private val ageStatus get() = appComponent.ageStatus.get() as app.agegating.BirthDateAgeStatus

    /**
     * Asked before each send: not signed in → false (sign-in overlay). Signed in → from the user's
     * age status: over age true, under age false, not verified null (age gating opens first).
     */
    private val router = ConversationRouter {
        if (credentialStore.state.value.userId == null) false
        else when (ageStatus.getAgeVerificationStatus()) {
            verification.AgeVerificationStatus.OVER_AGE -> true
            verification.AgeVerificationStatus.UNDER_AGE -> false
            verification.AgeVerificationStatus.NOT_VERIFIED -> null
        }
    }

    /** The voice mode page, the chat's event handler and the history ask their permissions through the activity (registered before the activity starts). */
    private val voicePermissions = app.permissions.ActivityPermissionHandler(
        app.permissions.ActivityPermissionLauncher(activity), app.permissions.ContextPermissionChecker(activity), mainDispatcher,
        app.permissions.PermissionDenialChecker(activity, appComponent.appScopeProvider.get() as CoroutineScope, Dispatchers.IO),
    )

    private val navigation = StackNavigation<RootNavState>()

    /**
     * The user's pages, in a context that takes back after the root's own slots: the shared conversation and the imagine
     * feed are drawn over the pages' history and settings, so back closes them first, whichever opened first.
     */
    val stack: Value<ChildStack<RootNavState, Child>> = componentContext.childContext("Pages", backHandlerPriority = BackCallback.PRIORITY_DEFAULT - 1).childStack(
        source = navigation,
        serializer = RootNavStateSerializer,
        initialConfiguration = RootNavLoadingObject,
        key = "RootNavState",
        handleBackButton = true,
        childFactory = ::createChild,
    )

    init {
        // Navigation happens on the main thread, as the credential store's state changes.
        val main = CoroutineScope(SupervisorJob() + mainDispatcher)
        lifecycle.doOnDestroy { main.cancel() }
        main.launch { credentialStore.state.collect(::onCredentials) }
        // The store loaded empty (a fresh install, or signed out): the graph's use case creates and
        // stores anonymous credentials, whose pages then load. A failure is logged as the pages' requests are.
        main.launch(CoroutineExceptionHandler { _, e -> Logger2.error("GrokRootComponent", e) { requestFailure(e) } }) {
            credentialStore.state.collect {
                if (it is CredentialsState && it.credentials == null) try {
                    (appComponent.authInit.get() as auth.AuthInitUseCase).generateWithRetry(0, 3, 1000L)
                } catch (e: Exception) {
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    Logger2.error("GrokRootComponent", e) { requestFailure(e) }
                }
            }
        }
    }

    private fun onCredentials(status: CredentialsStatus) {
        // Still loading: nothing is known yet.
        if (status !is CredentialsState) return
        val userId = status.userId
        // Voice mode ends with the pages of the user who started it (signed out, or another user).
        voiceMode?.let { (owner, session) ->
            if (userId == null || owner != ConfigHolder(userId)) {
                voiceMode = null
                voiceConversation?.cancel()
                voiceModeNavigation.dismiss()
                session.dismiss()
            }
        }
        val active = stack.value.active.configuration
        when {
            userId == null -> if (active is RootNavStateLoaded) navigation.replaceAll(RootNavLoadingObject)
            active !is RootNavStateLoaded || active.userId != ConfigHolder(userId) -> onUserLoaded(ConfigHolder(userId))
        }
        // Signed out: a shared conversation opened over the user's pages closes with them.
        if (stack.value.active.instance !is Child.Loaded) sharedConversationNavigation.dismiss()
        // The imagine feed is the user's own: it closes when they sign out or another user signs in.
        if (imagineFeedOwner != null && (stack.value.active.instance as? Child.Loaded)?.userId != imagineFeedOwner) {
            imagineFeedOwner = null
            imagineFeedNavigation.dismiss()
        }
        openPendingDeepLink()
    }

    /** A link the app was opened with, kept until the user's pages are shown. */
    private var pendingDeepLink: deeplink.DeepLink? = null

    /** The activity this root was saved with still kept its link for the user's pages: the recreated activity opens it again. */
    val deepLinkPending: Boolean = stateKeeper.consume("PendingDeepLink", Boolean.serializer()) == true

    init {
        stateKeeper.register("PendingDeepLink", Boolean.serializer()) { pendingDeepLink != null }
    }

    private val sharedConversationNavigation = SlotNavigation<deeplink.ShareDeepLink>()

    /**
     * The shared conversation a share link opened, over the user's pages; closing it goes back to them. It is drawn over
     * everything (the imagine feed too), so its context takes back first.
     */
    val sharedConversation: Value<ChildSlot<deeplink.ShareDeepLink, app.dorvotra.DorvoTraComponent>> =
        componentContext.childContext("SharedConversationOverlay", backHandlerPriority = BackCallback.PRIORITY_DEFAULT + 1).childSlot(sharedConversationNavigation, serializer = null, key = "SharedConversation", handleBackButton = true) { link, context ->
            sharedConversationComponent(link, context, appComponent, mainDispatcher, { stack.value.active.instance as? Child.Loaded }) {
                sharedConversationNavigation.dismiss()
            }
        }

    /** Opens the shared conversation [link] over the user's pages. */
    fun openSharedConversation(link: deeplink.ShareDeepLink) {
        sharedConversationNavigation.activate(link)
    }

    private val imagineFeedNavigation = SlotNavigation<deeplink.ImagineDeepLink>()

    /** The user whose imagine feed is open. */
    private var imagineFeedOwner: ConfigHolder? = null

    /**
     * The imagine feed an imagine link opened, built on the user's graph, over their pages; back closes it. It is kept in
     * the saved state, so a recreated activity shows it again over the restored pages (the pages are restored first).
     */
    val imagineFeed: Value<ChildSlot<deeplink.ImagineDeepLink, app.imagine.feed.ImageFeedComponent>> =
        childSlot(imagineFeedNavigation, serializer = deeplink.ImagineDeepLink.serializer(), key = "ImagineFeed", handleBackButton = true) { _, context ->
            val loaded = stack.value.active.instance as Child.Loaded
            imagineFeedOwner = loaded.userId
            loaded.userComponent.mediaActions.imageFeedComponent(context)
        }

    /** Opens the imagine feed over the user's pages (only while they are shown). */
    fun openImagineFeed() {
        if (stack.value.active.instance !is Child.Loaded) return
        imagineFeedNavigation.activate(deeplink.ImagineDeepLink)
    }

    /** Opens the imagine feed and animates the shared image of [link] there, as photos picked to animate are. */
    fun openVideoFromImage(link: deeplink.VideoFromImageDeepLink) {
        openImagineFeed()
        imagineFeed.value.child?.instance?.handleIntent(app.feed.InputRow(app.feed.OnPhotosSelectedForAnimate(listOf(link.imageUri))))
    }

    /** Opens the imagine feed and, over it, the media page of [link]'s post (its container is fetched by the post's id). */
    fun openImaginePost(link: deeplink.ImaginePostDeepLink) {
        openImagineFeed()
        imagineFeed.value.child?.instance?.handleIntent(app.feed.OnMediaContainerClick(image.args.MediaContainer(link.postId.value)))
    }

    /**
     * Voice mode beside the user's chat: the voice mode page ([voiceModePage]) opens and, for a user
     * whose age is verified and when the remote config turns voice mode on, the app's one voice session (shared with the call
     * notification) connects as the chat's voice component (with its own microphone check); else
     * the page closes. The page tells the session whether the app is in front.
     */
    fun openVoiceMode() {
        val loaded = stack.value.active.instance as? Child.Loaded ?: return
        val session = appComponent.voiceSession.get() as app.voice2.DefaultGrokVoiceController
        val chat = loaded.chat as DefaultGrokChatComponent
        chat.voiceComponent = app.chat4.ChatVoiceComponent(session)
        voiceMode = loaded.userId to session
        voiceModeNavigation.activate(deeplink.VoiceModeDeepLink)
        // The session talks about the chat's conversation, following it as the chat moves on.
        voiceConversation?.cancel()
        voiceConversation = session.followConversation(chat.stateFlow.map { it.conversationId }, CoroutineScope(mainDispatcher))
        voiceModePage.value.child?.instance?.sync()
    }

    /** Voice mode can't start (the user's age not verified or under age, its config unread, or turned off): its page closes. */
    private fun closeVoiceMode() {
        voiceMode = null
        voiceConversation?.cancel()
        voiceModeNavigation.dismiss()
        (stack.value.active.instance as? Child.Loaded)?.let { (it.chat as DefaultGrokChatComponent).voiceComponent = null }
    }

    private val voiceModeNavigation = SlotNavigation<deeplink.VoiceModeDeepLink>()

    /** The voice mode page while voice mode is open over the user's pages; its lifecycle follows theirs. */
    val voiceModePage: Value<ChildSlot<deeplink.VoiceModeDeepLink, app.voice2.SyncController>> =
        childSlot(voiceModeNavigation, serializer = null, key = "VoiceMode") { _, context ->
            app.voice2.SyncController(
                context,
                appComponent.voiceSession.get() as app.voice2.DefaultGrokVoiceController,
                appComponent.ageStatus.get() as f.ActionContext,
                app.voice2.VoiceModeCallbacks(::closeVoiceMode, ::closeVoiceMode),
                mainDispatcher,
                voicePermissions,
            )
        }

    /** The voice session voice mode started, with the user whose pages started it. */
    private var voiceMode: Pair<ConfigHolder, app.voice2.DefaultGrokVoiceController>? = null

    /** Keeps the voice session on the chat's conversation while voice mode lasts. */
    private var voiceConversation: kotlinx.coroutines.Job? = null

    init {
        lifecycle.doOnDestroy { voiceConversation?.cancel() }
    }

    /** Opens [link] on the user's pages: now when they are shown, else once they are. */
    fun onDeepLink(link: deeplink.DeepLink) {
        pendingDeepLink = link
        openPendingDeepLink()
    }

    private fun openPendingDeepLink() {
        val loaded = stack.value.active.instance as? Child.Loaded ?: return
        val link = pendingDeepLink ?: return
        pendingDeepLink = null
        loaded.openDeepLink(link, mainDispatcher, this)
    }

    /** The signed-in user is known: their pages replace whatever the root shows. */
    fun onUserLoaded(userId: ConfigHolder, installReferrer: Map<String, String>? = null) {
        navigation.replaceAll(RootNavStateLoaded(userId, installReferrer))
    }

    private fun createChild(state: RootNavState, context: ComponentContext): Child =
        when (state) {
            is RootNavStateLoaded -> {
                // The pages' work belongs to the page: it stops when the page is destroyed.
                // A request of the pages that fails (the back end unreachable, a gRPC error) ends
                // that request only: it is logged (and so reported), not a crash of the app.
                val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e ->
                    Logger2.error("GrokRootComponent", e) { requestFailure(e) }
                })
                context.lifecycle.doOnDestroy { scope.cancel() }
                val chat = lazy {
                    DefaultGrokChatComponent(
                        appComponent.apiService.get() as ChatClient,
                        appComponent.grokAnalytics.get() as FeedbackReporter,
                        scope,
                        (appComponent.activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(state.userId).chatControllerProvider.get() as app.chat4.GrokChatController,
                    )
                }
                val featureFlags = appComponent.featureConfigRepository.get() as FeatureConfigRepository
                // The app's graph hands on to the user's graph (kept while the same user stays).
                val userComponent = (appComponent.activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(state.userId)
                // The user graph's chat event handler follows these pages' lifecycle (coming back after a while reloads the chat) and takes the page's message actions.
                chat.value.chatEvents = userComponent.chatEventHandlers.create(
                    context.childContext("Chat"),
                    F1_2({}, { chat.value.toastMessages.tryEmit(it) }, {}, app.chat4.ChatHost(chat.value), {}, {}, {}),
                    voicePermissions,
                )
                // The conversation history opens over the user's pages (under the settings, which it
                // opens; back closes the settings first); a conversation tapped there opens in the chat.
                lateinit var loaded: Child.Loaded
                val historyNavigation = SlotNavigation<HistoryConfig>()
                val history = context.childSlot(historyNavigation, HistoryConfig.serializer(), key = "ConversationHistory", handleBackButton = true) { _, historyContext ->
                    userComponent.conversationHistory.create(historyContext, voicePermissions, chat.value, app.content.AppStateHolder({
                        loaded.conversation.createConversation(it.value, false)
                        historyNavigation.dismiss()
                    }, {}, {}, {}))
                }
                // The settings stack opens over the user's pages; back from its first page closes it.
                val pagesNavigation = SlotNavigation<SettingsStackConfig>()
                val pages = context.childSlot(pagesNavigation, DefaultGrokSettingsStackComponent.ConfigSerializer, key = "SettingsStack", handleBackButton = true) { page, pageContext ->
                    DefaultGrokSettingsStackComponent(pageContext, userComponent, page) { pagesNavigation.dismiss() }
                }
                // The conversation's menu button opens the history root: the history for a signed-in
                // user, else the settings stack of these pages; its voice button opens voice mode and
                // its cancel button closes it.
                val conversation = createConversationComponent(
                    context, chat.value, router, mainDispatcher, featureFlags, credentialStore, modelSelectorController = { userComponent.modelRepoProvider.get() as app.grok.models.ModelRepository }, ageGatingRepository = ageStatus,
                    callbacks = object : app.chat2.ConversationCallbacks {
                        override fun onOpenSettings() {
                            if (com.google.android.gms.internal.measurement.O1.u0(credentialStore)) loaded.openHistory() else loaded.openSettings()
                        }

                        override fun onOpenVoiceMode() = openVoiceMode()

                        // Leaving voice mode ends its session (the room, the call notification) with the page.
                        override fun onCloseVoiceMode() {
                            voiceMode?.second?.dismiss()
                            closeVoiceMode()
                        }
                    },
                )
                loaded = Child.Loaded(state.userId, chat, conversation, userComponent, pages, pagesNavigation, history, historyNavigation)
                loaded
            }
            else -> Child.Loading
        }

    sealed interface Child {
        /** The signed-in user is still being read. */
        data object Loading : Child

        /** The pages of [userId]: the [conversation] screen, sending through the [chat] page; [userComponent] is the user's graph. */
        class Loaded(
            val userId: ConfigHolder,
            chat: Lazy<GrokChatComponent>,
            val conversation: DefaultConversationComponent,
            val userComponent: AppComponent2,
            /** The settings stack, when open over the pages. */
            val settings: Value<ChildSlot<SettingsStackConfig, DefaultGrokSettingsStackComponent>>,
            private val settingsNavigation: SlotNavigation<SettingsStackConfig>,
            /** The conversation history, when open over the pages. */
            val history: Value<ChildSlot<HistoryConfig, app.content.ConversationComponent>>,
            private val historyNavigation: SlotNavigation<HistoryConfig>,
        ) : Child {
            val chat: GrokChatComponent by chat

            /** Opens the settings stack at [page] (the settings page unless told). */
            fun openSettings(page: SettingsStackConfig = RootConfig) {
                settingsNavigation.activate(page)
            }

            /** Opens the conversation history over the pages. */
            fun openHistory() {
                historyNavigation.activate(HistoryConfig.History)
            }
        }
    }
}

/** What the log says of a failed back-end request [e]: a gRPC error, a network error, or another failure. */
private fun requestFailure(e: Throwable): String = when (e) {
    is GrpcException -> "GROK gRPC error: " + e.grpcMessage
    is IOException -> "Network error during GROK gRPC call: " + e.message
    else -> "Unexpected error during GROK gRPC call: " + e.message
}
