/*
 * Builds the child component for a navigation configuration or request, and reacts to search-state
 * changes, all inside one two-argument function reference whose `invoke` branches on `kind`. For
 * kinds 0, 2, 3, 4 and the default branch, the first argument is a configuration, event, command,
 * request or input value that picks the child type, and the second is the ComponentContext that
 * child receives. Each of these branches reads a factory from the receiver and resolves its slots
 * with `get()` or `instance`. It then wires callbacks bound back to the receiver, builds the
 * component and wraps it in a child type. Kind 1 compares a previous and a new search state and
 * updates pinning, refresh and interaction state on a SyncHelperHolder. The receiver and both
 * arguments must have the types each branch casts them to, or a ClassCastException is thrown.
 */
package app.grok.router

import actions.ActionHolderRef
import adapter.ChatAdapter
import android.content.Context
import app.chat2.ChatCommandA
import app.chat2.ChatCommandB
import app.chat2.ChatEventWrapper
import app.chat2.ChatHandlerPage
import app.chat2.ConversationArgs
import app.chat2.ConversationCallback
import app.chat2.ConversationCommand
import app.chat2.ConversationEventDispatcher
import app.chat2.ConversationModule
import app.customize.ActionFunctionsD
import grok.settings.GrokCustomizationComponent
import app.customize.ImageFeedTabs
import app.grok.recentlydeleted.ControllerProvider
import app.grok.recentlydeleted.ImageFeedCache
import app.grok.recentlydeleted.RecentlyDeletedComponent
import app.ui.util.ComponentContext
import app.util2.ComposeErrors
import app.grok.recentlydeleted.ServiceProvider
import chatcommands.ChatCommandRef2
import chatfunctions.ChatFunction
import collect.ImageFeedCollector
import com.google.android.gms.internal.measurement.F1_2
import combine.CallbackPair
import commands.ChatCommandRef
import common.ChatStateHolder
import common.ConversationAction
import common.HighlightsLinkage
import composition.ChatCommandFunction
import configstore.ConfigStore
import app.chat4.ChatEventHandler
import app.chat4.ChatResultHolder
import conversation.ChatStateValue
import conversation.GrokChatController
import conversationscreen.ConversationScreen
import conversationscreen.ImageFeedViewport
import conversationui.ConversationComponent
import conversationui.ConversationController
import conversationui.ImageFeedSearch
import delegate.PendingComponent
import app.context.DelegatingComponentContext
import delegation.ImageFeedEnv
import dispatch.ContextProvider
import environment.ImageFeedEnvironment
import factories.ChatScope
import factories.ImageFeedBridge
import factories.StateStore
import feedconfig.ImageFeedConfig
import feedconfig.ImageFeedService
import feedroot.ImageFeedComponentDeps
import feedroot.ImageFeedFilter
import feedroot.ImageFeedRoot
import feedstate.ImageFeedSink
import feedstate.ImageFeedUtils
import flags.FeatureFlags
import flows.StateMapper
import highlights.ConversationFeature
import highlights.ConversationNavB
import highlights.HighlightsCallback
import highlights.HighlightsComponent
import highlights.HighlightsDetailNav
import highlights.HighlightsNav
import highlights.HighlightsOpenNav
import highlights.HighlightsOpened
import highlights.ImageFeedArgs
import highlightsrepo.HighlightsRepo
import host.ImageFeedHost
import host.ImageFeedRouter
import ids.ChatState
import ids.ConversationId
import imagefeed.ImageFeedService2
import imagefeedroot.ImageFeedActionRef
import imagefeedroot.ImageFeedInput
import imagefeedroot.ImageFeedInputA
import imagefeedroot.ImageFeedInputB
import imagefeedroot.ImageFeedInputC
import imagefeedroot.ImageFeedRef3
import imagefeedroot.ImageFeedRoot3
import imagefeedroot.ImageFeedSessionHost
import imagefeedroot.ImageFeedStateHolder
import imagefeedroot.ImageFeedStateHost
import imagine.FeedRequest
import imagine.FeedRequestA
import imagine.FeedRequestB
import app.imagine.feed.ImageFeedComponent
import imagine.ImageFeedHostWrapper
import imagine.ImageFeedNav
import imagine.ImageFeedRoot2
import instance.InstanceHolder
import interaction.Addition
import interaction.Removal
import launching.CoroutineLauncher
import loading.LoadSource
import logging.LogLevel
import logging.Logger
import logging.Logging
import app.download.MediaDownloader
import app.voice2.FirebaseMessenger
import modes.ChatMode
import app.feed.stack.FunctionReferenceAdapter
import navigation.NavState
import app.feed.stack.StackActions
import navigationcommands.ImageFeedCommand
import nodes.SyncHelper
import app.imagine.feed.ImagineViewModelFactory
import pages.ChildPageState
import app.pdf.PdfOpener
import pending.ComponentHost
import app.permissions.PermissionRequester
import pinning.PinHandle
import preferences.ChatContextProvider
import preferences.MatureContentSettings
import profile.UserProfileRepository
import provision.ValueProvider
import reference.ScreenHostRef
import reference.SyncAction
import results.ChatSearchState
import app.search.component.SearchComponentWrapper
import screen.ImageFeedNavigator
import app.ui.pager.ScreenHost
import searchstate.ActiveSearchState
import searchstate.SearchState
import sessions.ImageFeedRef2
import sessions.ServiceProvider2
import shared.ImageFeedCallbacks
import shared.SessionStore
import snackbar.SnackbarController
import states.ReadOnlyState
import streams.ChatApi
import streams.SearchSource
import strings.TwoPartText
import suggestions.SuggestionRepository
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.feedback.IntercomLauncher
import sync.SyncHelperHolder
import sync.SyncLoop
import text.ThreePartText
import tuples.ImageFeedLinkage
import userprofile.ImageFeedSorter
import userprofile.UserProfileComponent
import voice.FlowBinder
import voice.VoiceController
import wiring.ImageFeedMetrics
import wiring.OpenedCallbacks
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

/**
 * Two-argument function reference shared by several call sites; [kind] selects the referenced function.
 */
class EventRouter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    /**
     * The result is the wrapped child component for every kind except 1, which returns Unit; all
     * casts happen up front, so a mismatched kind or receiver fails before any factory is touched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // In kind 0 the receiver is an ActionHolder, and the ActionContext subtype selects
            // which of eight child screens is built.
            0 -> {
                val action = p1 as ActionContext
                val context = p2 as ComponentContext
                val source = this.receiver as ActionHolder
                // The holder's callbacks tuple holds navigation callbacks that are passed straight
                // through to the children by slot position.
                val callbacks = source.callbacks
                // The second callback slot serves as back navigation for both the customization
                // child and the conversation screen child.
                val navigateBack = callbacks.second as NavState

            when (action) {
                is ChildPageLoaded -> {
                    // All twelve factory slots are resolved here, at the moment the child is
                    // built, not when the router is created; eleven come through `get()` and the
                    // twelfth through `instance`.
                    val factory = source.customizationFactory.factory
                    // The action function arguments are positional: the holder's onBack, callback
                    // slots two and three as zero-argument refs, slot four as a one-argument ref,
                    // then ActionHolderCallback indices 0 to 7 on the same holder; swapping any
                    // two swaps the behaviour they trigger.
                    ChildPageLoading(
                        GrokCustomizationComponent(
                            context,
                            ActionFunctionsD(
                                ImageFeedRef(0, source, ActionHolder::class.java, "onBack", "onBack()V", 0, 0),
                                ImageFeedRef(0, navigateBack, Function0::class.java, "invoke", "invoke()Ljava/lang/Object;", 0, 1),
                                ImageFeedRef(0, callbacks.third as NavState, Function0::class.java, "invoke", "invoke()Ljava/lang/Object;", 0, 2),
                                ScreenHostRef(1, callbacks.fourth as StackActions, Function1::class.java, "invoke", "invoke(Ljava/lang/Object;)Ljava/lang/Object;", 0, 1),
                                ActionHolderCallback(source, 0),
                                ActionHolderCallback(source, 1),
                                ActionHolderCallback(source, 2),
                                ActionHolderCallback(source, 3),
                                ActionHolderCallback(source, 4),
                                ActionHolderCallback(source, 5),
                                ActionHolderCallback(source, 6),
                                ActionHolderCallback(source, 7)
                            ),
                            (factory.first as ValueProvider).get() as ComposeErrors,
                            (factory.second as ValueProvider).get() as FeedbackReporter,
                            (factory.third as ValueProvider).get() as IntercomLauncher,
                            (factory.fourth as ValueProvider).get() as ServiceProvider,
                            (factory.fifth as ValueProvider).get() as UserProfileRepository,
                            (factory.sixth as ValueProvider).get() as SuggestionRepository,
                            (factory.seventh as ValueProvider).get() as FeatureConfigRepository,
                            (factory.eighth as ValueProvider).get() as FeatureFlags,
                            (factory.ninth as ContextProvider).get() as CoroutineContext,
                            (factory.tenth as ValueProvider).get() as ChildPageState,
                            (factory.eleventh as ValueProvider).get() as MatureContentSettings,
                            (factory.twelfth as InstanceHolder).instance as ChatScope,
                        )
                    )
                }
                is ConversationRef -> {
                    // The conversation screen factory exposes named slots, and each is resolved
                    // and cast to the parameter type it feeds.
                    val factory = source.conversationScreenFactory.factory
                    // The CallbackPair joins the holder-bound ConversationNav with index 0 to the
                    // shared back navigation callback.
                    ConversationScreenChild(
                        ConversationScreen(
                            context,
                            CallbackPair(
                                2,
                                ConversationNav(source, 0),
                                ConversationNav(navigateBack),
                            ),
                            (factory.sessionStore as ValueProvider).get() as SessionStore,
                            (factory.postsData as ValueProvider).get() as PostsData,
                            (factory.serviceProvider as ValueProvider).get() as ServiceProvider,
                            (factory.feedbackReporter as ValueProvider).get() as FeedbackReporter,
                            (factory.featureConfigRepository as ValueProvider).get() as FeatureConfigRepository,
                            (factory.coroutineContext as ContextProvider).get() as CoroutineContext,
                        )
                    )
                }

                is ConfigHolderKind -> {
                    // This factory's slots are read with `get()` directly, with no ValueProvider
                    // cast, unlike the customization and conversation branches.
                    val factory = source.screenHostFactory.factory
                    // The screen host receives ConversationNav index 2 on the holder as its
                    // navigation callback.
                    ScreenHostChild(
                        ScreenHost(
                            context,
                            android.javax.sip.j(ConversationNav(source, 2), 5),
                            factory.featureFlags.get() as FeatureFlags,
                            factory.serviceProvider.get() as ServiceProvider,
                            factory.coroutineContext.get() as CoroutineContext,
                        )
                    )
                }

                is ConfigHolderKindB ->
                    DelegatingChild(
                        DelegatingComponentContext(
                            context,
                            PendingComponent(ConversationNav(source, 3), 23)
                        )
                    )

                is ConfigHolderKindC -> {
                    // Only two dependencies are resolved for the image feed host: mature content
                    // settings and the coroutine context.
                    val factory = source.imageFeedHostFactory.factory
                    // The navigation callback is ConversationNav index 4 on the holder, wrapped in
                    // a ComponentHost.
                    ImageFeedHostChild(
                        ImageFeedHost(
                            context,
                            ComponentHost(ConversationNav(source, 4)),
                            factory.dependency.get() as MatureContentSettings,
                            factory.coroutineContext.get() as CoroutineContext,
                        )
                    )
                }

                is ConfigHolderKindD -> {
                    // The `dependency` slot here yields ImageFeedComponentDeps, whereas in the
                    // image feed host branch it yields MatureContentSettings; the same slot name
                    // resolves to different types per factory.
                    val factory = source.imageFeedRootFactory.factory
                    // ConversationNav index 5 on the holder is the root's navigation callback.
                    ImageFeedRootChild(
                        ImageFeedRoot(
                            context,
                            android.javax.sip.j(ConversationNav(source, 5), 8),
                            factory.dependency.get() as ImageFeedComponentDeps,
                            factory.coroutineContext.get() as CoroutineContext,
                        )
                    )
                }
                is ConfigHolderKindE -> {
                    // The navigation host is built from ConversationNav index 6 before the factory
                    // is read.
                    val navigation = ComponentHost(ConversationNav(source, 6))
                    // Slot one of this factory is passed on as the ControllerProvider itself
                    // rather than resolved, so the recently deleted component decides when to
                    // obtain its controller.
                    val factory = source.recentlyDeletedFactory.factory
                    // Only the coroutine context is resolved eagerly in this branch.
                    val pageContext = (factory.second as ContextProvider).get() as CoroutineContext
                    RecentlyDeletedChild(
                        RecentlyDeletedComponent(
                            context,
                            navigation,
                            factory.first as ControllerProvider,
                            pageContext,
                        )
                    )
                }

                is ConfigHolderKindF -> {
                    // The pair joins ConversationNav index 7 with ConversationAction index 10,
                    // both bound to the holder.
                    val pair = CallbackPair(4, ConversationNav(source, 7), ConversationAction(source, 10))
                    // Slot one is resolved to a ConversationController through its provider, and
                    // slot two to the coroutine context.
                    val factory = source.conversationFactory.factory
                    ConversationChild(
                        ConversationComponent(
                            context,
                            pair,
                            (factory.first as ControllerProvider).get() as ConversationController,
                            (factory.second as ContextProvider).get() as CoroutineContext,
                        )
                    )
                }

                is ConfigHolderKindG -> {
                    // The user profile child gets the profile repository and coroutine context
                    // from named factory slots.
                    val factory = source.userProfileFactory.factory
                    // ConversationNav index 8 on the holder is the navigation callback for the
                    // profile component.
                    UserProfileChild(
                        UserProfileComponent(
                            context,
                            android.javax.sip.j(ConversationNav(source, 8), 12),
                            factory.dependency.get() as UserProfileRepository,
                            factory.coroutineContext.get() as CoroutineContext,
                        )
                    )
                }
            }
        }
            // In kind 1 the arguments are the previous and new search state; the receiver is the
            // SyncHelperHolder whose pinning and interaction state they drive.
            1 -> {
                // Both states are nullable as received, but once the holder is attached the
                // non-null casts below throw for a null or non-active state.
                val previousState = p1 as SearchState?
                val newState = p2 as SearchState?
                val receiver = this.receiver as SyncHelperHolder

        // While the holder is detached, the state change is ignored and Unit is returned.
        if (receiver.attached) {
            val newActive = (newState as ActiveSearchState).active()
            val previousActive = (previousState as ActiveSearchState).active()
            // Work happens only when the active flag flips; false to false or true to true does
            // nothing.
            if (newActive != previousActive) {
                // The optional listener is told the new flag before any other side effect runs.
                receiver.onActiveChange?.invoke(newActive)
                if (newActive) {
                    // Activation starts a SyncLoop on the holder's own scope.
                    CoroutineLauncher.launch(receiver.scope(), null, null, SyncLoop(receiver, null), 3)
                    // The ObjectRef lets the SyncAction passed to observe store a handle; whatever
                    // it holds after observe returns is taken as the pin handle, or null if
                    // nothing was stored.
                    val jobRef = Ref.ObjectRef<Any?>()
                    SyncHelper.observe(receiver, SyncAction(5, jobRef, receiver))
                    // The handle is acquired before it is stored, so the deactivation path
                    // releases only a handle that was acquired.
                    val handle = jobRef.element as PinHandle?
                    handle?.acquire()
                    // The stored handle is what the deactivation branch later releases.
                    receiver.pinHandle = handle
                    val parent = receiver.parentNode
                    // On activation, a refresh happens only when a parent node exists and is
                    // attached.
                    if (parent != null && parent.node().attached) {
                        receiver.refresh()
                    }
                } else {
                    // Deactivation releases and clears the handle, so a later activation stores a
                    // new one and the same handle is never released twice.
                    receiver.pinHandle?.release()
                    receiver.pinHandle = null
                    // Unlike activation, deactivation always refreshes, whatever the parent's
                    // state.
                    receiver.refresh()
                }

                // Invalidation runs on every flip, in either direction, after the pin handle has
                // been updated.
                SyncHelper.invalidate(receiver)

                // Interaction events are emitted only when the holder has an interaction source.
                receiver.interactionSource?.let { recycler ->
                    if (newActive) {
                        // Any outstanding Addition is removed first, so at most one is live: with
                        // Addition A active, a new activation emits Removal(A) and then a new
                        // Addition B.
                        receiver.activeInteraction?.let {
                            receiver.emit(recycler, Removal(it))
                            receiver.activeInteraction = null
                        }
                        // The new Addition is emitted and then kept so its matching Removal can be
                        // sent later.
                        val addition = Addition()
                        receiver.emit(recycler, addition)
                        // Keeping the emitted Addition lets the deactivation branch pair it with a
                        // Removal.
                        receiver.activeInteraction = addition
                    } else {
                        // Deactivation removes the outstanding Addition if there is one; with none
                        // stored, nothing is emitted.
                        receiver.activeInteraction?.let {
                            receiver.emit(recycler, Removal(it))
                            receiver.activeInteraction = null
                        }
                    }
                }
            }
        }
        // Kind 1 has no child to return, so it yields Unit.
        Unit
    }

            // In kind 2 the receiver is a HighlightsComponent; a detail event builds a
            // conversation feature, and an open event builds the opened page through
            // openedFactory.
            2 -> {
                val event = p1 as HighlightsNav
                val context = p2 as ComponentContext
                val source = this.receiver as HighlightsComponent
                val callbacks = source.callbacks
                // Callback slot one is used both in the conversation linkage and as the last
                // OpenedCallbacks entry.
                val primaryActions = callbacks.first as StackActions

        when (event) {
            is HighlightsDetailNav -> {
                // The linkage takes callback slots four, one, two, three and seven in this order,
                // interleaved with component-bound callbacks and a reference to
                // showHighlightsDetail; the order is positional.
                val linkage = HighlightsLinkage(
                    callbacks.fourth as ImageFeedNav,
                    primaryActions,
                    callbacks.second as FunctionReferenceAdapter,
                    HighlightsCallback(source, 0),
                    callbacks.third as StackActions,
                    ConversationNavB(source, 2),
                    callbacks.seventh as ImageFeedRef,
                    ScreenHostRef(1, source, HighlightsComponent::class.java, "showHighlightsDetail", "showHighlightsDetail(Lai/x/grom/highlights/HighlightsStory;)V", 0, 3)
                )
                // Some of this factory's slots are passed on unresolved (model selector, chat and
                // input controllers, camera permission provider), while the rest are resolved with
                // `get()` or `instance`.
                val factory = source.chatRequestHolder.factory
                // The last ConversationArgs value is false when the component's args carry details
                // and null otherwise; for example, a story with details yields false. The voice
                // controller is cast to a nullable type, so it may legitimately be absent.
                ConversationFeature(
                    ConversationModule(
                        context,
                        ConversationArgs(
                            event.primaryText,
                            event.secondaryText,
                            event.tertiaryText,
                            event.firstFlag,
                            event.secondFlag,
                            event.extraText,
                            if (source.args.details != null) false else null,
                        ),
                        linkage,
                        factory.modelSelectorController,
                        factory.chatContextProvider.get() as ChatContextProvider,
                        factory.chatController,
                        factory.inputController,
                        factory.searchState.instance as ChatSearchState,
                        factory.chatResultHolder.instance as ChatResultHolder,
                        factory.featureConfigRepository.get() as FeatureConfigRepository,
                        factory.feedbackReporter.get() as FeedbackReporter,
                        factory.serviceProvider.get() as ServiceProvider,
                        factory.sessionStore.get() as SessionStore,
                        factory.cameraPermissionControllerProvider,
                        factory.stateStore.get() as StateStore,
                        factory.coroutineContext.get() as CoroutineContext,
                        factory.appContext.instance as Context,
                        factory.firebaseMessenger.instance as FirebaseMessenger,
                        factory.configStore.instance as ConfigStore,
                        factory.snackbarController.get() as SnackbarController,
                        factory.voiceController.get() as VoiceController?,
                    )
                )
            }

            is HighlightsOpenNav ->
                HighlightsOpened(
                    source.openedFactory.create(
                        context,
                        OpenedCallbacks(
                            callbacks.fifth as StackActions,
                            ActionHolderRef(source, 21),
                            callbacks.sixth as NavState,
                            primaryActions,
                        )
                    )
                )
        }
    }

            // In kind 3 the receiver is a ConversationModule, and the ConversationCommand subtype
            // selects either a search child or a chat handler page.
            3 -> {
                val command = p1 as ConversationCommand
                val context = p2 as ComponentContext
                val source = this.receiver as ConversationModule

        when (command) {
            is ChatCommandA -> {
                // The search component's ChatApi reads the module's observed state through a
                // StateMapper.
                val api = ChatApi(StateMapper(source.observeState(), 1))
                // The command function bundles ChatCommandRef index 6 with a reference to the
                // module's showHighlightsDetail.
                val function = ChatCommandFunction(
                    11,
                    ChatCommandRef(source, 6),
                    ScreenHostRef(1, source, ConversationModule::class.java, "showHighlightsDetail", "showHighlightsDetail(Lai/x/grom/highlights/HighlightsStory;)V", 0, 6),
                )
                // The search factory supplies one coroutine context, three provider-resolved
                // services and two instances.
                val factory = source.searchFactory.factory
                val searchComponent = SearchComponentWrapper(
                    context,
                    api,
                    function,
                    factory.coroutineContext.get() as CoroutineContext,
                    factory.firstProvider.get() as ComposeErrors,
                    factory.secondProvider.get() as ServiceProvider,
                    factory.thirdProvider.get() as FeatureConfigRepository,
                    factory.firstInstance.instance as SearchSource,
                    factory.secondInstance.instance as HighlightsRepo,
                )
                // Events from the new search model are forwarded to the module through
                // ConversationEventDispatcher index 2 and collected in the module's collectScope,
                // so the binding must be made before the child is returned.
                FlowBinder.bind(
                    searchComponent.model.events,
                    source.collectScope,
                    ConversationEventDispatcher(source, 2),
                )
                // The search component is returned inside ChatEventWrapper as the child.
                ChatEventWrapper(searchComponent)
            }

            is ChatCommandB -> {
                // Callback slot two of the module goes in the fourth position of the command set.
                val pageActions = source.callbacks.second as StackActions
                // The command set is built positionally from ConversationCallback indices 0 to 2,
                // the page actions, ConversationCallback index 3, ChatFunction index 2 and
                // ChatCommandRef2 index 7.
                val commands = F1_2(
                    ConversationCallback(source, 0),
                    ConversationCallback(source, 1),
                    ConversationCallback(source, 2),
                    pageActions,
                    ConversationCallback(source, 3),
                    ChatFunction(source, 2),
                    ChatCommandRef2(source, 7),
                )
                // The handler's arguments are filled in its parameter order, not slot order: slot
                // four is the chat controller and slot one the Context, and a mismatched slot
                // fails at its cast.
                val factory = source.chatHandlerFactory.factory
                val handler = ChatEventHandler(
                    context,
                    commands,
                    (factory.fourth as ValueProvider).get() as GrokChatController,
                    (factory.fifth as ValueProvider).get() as FeedbackReporter,
                    (factory.sixth as ValueProvider).get() as FeatureConfigRepository,
                    (factory.first as InstanceHolder).instance as Context,
                    (factory.seventh as ContextProvider).get() as CoroutineContext,
                    (factory.second as InstanceHolder).instance as ChatAdapter,
                    (factory.eighth as ValueProvider).get() as PdfOpener,
                    (factory.ninth as ValueProvider).get() as MediaDownloader,
                    (factory.third as InstanceHolder).instance as PermissionRequester,
                )
                // The conversation id comes from the handler's current state value; when it is
                // null, no logging or loading happens and the page is returned as is.
                val conversationId = ((handler.state as ReadOnlyState).backing.value as ChatStateValue).conversationId
                if (conversationId != null) {
                    val registeredLoggers = Logging.loggers
                    // The debug message is built only when loggersFor returns loggers for the
                    // Debug level, so disabled logging costs no string building.
                    val debugLoggers = Logging.loggersFor(LogLevel.Debug)
                    if (debugLoggers != null) {
                        val message = TwoPartText.join("Loading conversation with id: ", ConversationId.format(conversationId))
                        for (logger in debugLoggers as Iterable<Logger>) {
                            logger.debug(null, message, null)
                        }
                    }
                    // A load starts only when the state has no messages and no load has been
                    // requested; restored messages or a pending request skip it, which prevents
                    // duplicate loads.
                    if (((handler.state as ReadOnlyState).backing.value as ChatStateValue).messages.isEmpty() &&
                        !((handler.state as ReadOnlyState).backing.value as ChatStateValue).loadRequested
                    ) {
                        // The load is driven through the module's chat controller, whose mutable
                        // state is updated below.
                        val controller = source.chatController()
                        val registeredInfoLoggers = Logging.loggers
                        // The info message is built only when Info loggers are returned, and each
                        // logger receives it under the controller's tag.
                        val infoLoggers = Logging.loggersFor(LogLevel.Info)
                        if (infoLoggers != null) {
                            val message = ThreePartText.join("Load conversation: ", ConversationId.format(conversationId), ", shareRequested: false")
                            for (logger in infoLoggers as Iterable<Logger>) {
                                logger.info(null, "GrokChatController", message)
                            }
                        }
                        // Retry until the state update is applied atomically.
                        do {
                            // Each attempt re-reads the current value, so if another writer
                            // changes the state between read and compareAndSet, the copy is
                            // rebuilt from the newer value.
                            val stateFlow = controller.mutableState
                            // The copy keeps the rest of the current state and sets the HISTORY
                            // load source, this conversation id and STANDARD mode.
                            val value = stateFlow.value
                        } while (!stateFlow.compareAndSet(
                                value,
                                ChatStateValue.copyWith(
                                    value as ChatStateValue, LoadSource.HISTORY, conversationId, null, false, ChatMode.STANDARD,
                                    false, false, false, false, false, false, false, false, false, false, true, null, 3932124
                                )
                            )
                        )
                        // The state update is committed before loadConversation is called, so
                        // observers see the new id and load source first.
                        controller.loadConversation(conversationId, null, false)
                    }
                }
                // The handler page is returned whether or not a load was started.
                ChatHandlerPage(handler)
            }
        }
    }

            // In kind 4 the receiver is an ImageFeedComponent; request type A builds a highlights
            // component and type B builds a feed root.
            4 -> {
                val request = p1 as FeedRequest
                val context = p2 as ComponentContext
                val source = this.receiver as ImageFeedComponent
                val callbacks = source.callbacks
                // Callback slots one and two are shared by both request branches but sit in
                // different linkage positions in each.
                val secondaryAction = callbacks.second as FunctionReferenceAdapter
                val primaryActions = callbacks.first as StackActions

        val module = when (request) {
            is FeedRequestA -> {
                // This linkage also binds the component's bridge onShowRequest as a zero-argument
                // reference.
                val linkage = ImageFeedLinkage(
                    primaryActions,
                    secondaryAction,
                    callbacks.third as StackActions,
                    ImageFeedNav(source, 2),
                    callbacks.sixth as StackActions,
                    callbacks.seventh as NavState,
                    ImageFeedRef(
                        0,
                        source.bridge,
                        ImageFeedBridge::class.java,
                        "onShowRequest",
                        "onShowRequest()V",
                        0,
                        11
                    ),
                )
                // The highlights factory mixes direct instances with providers resolved by
                // `get()`.
                val factory = source.highlightsFactory.factory
                // The request's fields are copied field by field into ImageFeedArgs, and the
                // component is wrapped in ImageFeedHostWrapper.
                HighlightsComponent(
                    context,
                    ImageFeedArgs(
                        request.number,
                        request.firstText,
                        request.secondText,
                        request.thirdText,
                        request.fourthText,
                        request.details,
                        request.firstFlag,
                        request.secondFlag,
                    ),
                    linkage,
                    factory.chatRequestHolder.instance as ChatRequestHolder,
                    factory.imagineViewModelFactory.instance as ImagineViewModelFactory,
                    factory.serviceProvider.instance as ServiceProvider2,
                    factory.coroutineContext.get() as CoroutineContext,
                    factory.chatState.instance as ChatState,
                    factory.mediaDownloader.get() as MediaDownloader
                ).let { ImageFeedHostWrapper(it) }
            }

            is FeedRequestB -> {
                // This linkage puts ImageFeedNav indices 0 and 1 at its two ends and places
                // ImageFeedCommand index 13 between the callback slots.
                val linkage = ImageFeedLinkage(
                    ImageFeedNav(source, 0),
                    callbacks.fourth as NavState,
                    callbacks.fifth as NavState,
                    ImageFeedCommand(source, 13),
                    secondaryAction,
                    primaryActions,
                    ImageFeedNav(source, 1)
                )
                // Slots three to five are read as instances and slots one and two through
                // providers, each matched to the feed root's parameter types.
                val factory = source.feedRootFactory.factory
                // The feed root is wrapped in ImageFeedRoot2 to become the child.
                ImageFeedRoot2(
                    ImageFeedRoot3(
                        context,
                        linkage,
                        (factory.third as InstanceHolder).instance as ImageFeedService,
                        (factory.fourth as InstanceHolder).instance as ImageFeedPrefsX,
                        (factory.fifth as InstanceHolder).instance as ImageFeedUtils,
                        (factory.first as ValueProvider).get() as ServiceProvider,
                        (factory.second as ValueProvider).get() as FeedbackReporter
                    )
                )
            }
        }
        // Both request branches produce `module`, and it is returned as the child.
        module
    }
            else -> {
                // Any kind other than 0 to 4 falls here; the receiver is an ImageFeedRoot3, and
                // the ImageFeedInput subtype selects one of three children.
                val input = p1 as ImageFeedInput
                val context = p2 as ComponentContext
                val source = this.receiver as ImageFeedRoot3
                val callbacks = source.callbacks

        when (input) {
            is ImageFeedInputA -> {
                // The collector combines root-bound references with callback slots five and seven.
                val collector = ImageFeedCollector(
                    ImageFeedActionRef(source, 0),
                    callbacks.fifth as FunctionReferenceAdapter,
                    ImageFeedRef2(source, 3),
                    ImageFeedRef3(source, 0),
                    ImageFeedRef3(source, 1),
                    callbacks.seventh as ImageFeedNav
                )
                // The session factory's coroutine context and services are resolved at build time.
                val factory = source.sessionFactory.factory
                // The session child wraps an ImageFeedConfig built from the collector and those
                // dependencies.
                ImageFeedSessionHost(
                ImageFeedConfig(
                context,
                collector,
                factory.coroutineContext.get() as CoroutineContext,
                factory.firstInstance.instance as ChatStateHolder,
                factory.secondInstance.instance as ImageFeedService2,
                factory.firstProvider.get() as ServiceProvider,
                factory.secondProvider.get() as FeedbackReporter,
                factory.thirdProvider.get() as SnackbarController
            )
            )
            }

            is ImageFeedInputB -> {
                // Callback slot four is used as the feed command both here and in the sink branch.
                val command = callbacks.fourth as ImageFeedCommand
                // The callbacks are the root's onBack reference, callback slots two, three and
                // six, and the feed command, in this order.
                val feedCallbacks = ImageFeedCallbacks(
                ImageFeedRef(
                0,
                source,
                ImageFeedRoot3::class.java,
                "onBack",
                "onBack()V",
                0,
                17
            ),
                callbacks.second as NavState,

                callbacks.third as NavState,

                callbacks.sixth as StackActions,

                command
            )
                // All nine state factory slots are read through `instance`, in slot order one to
                // nine; none is resolved through a provider.
                val factory = source.stateFactory.factory
                // The ActionHolder built here has the same type that kind 0 expects as its
                // receiver, so a kind 0 router bound to this holder can build its children.
                ImageFeedStateHost(
                ActionHolder(
                context,
                feedCallbacks,
                (factory.first as InstanceHolder).instance as ImageFeedTabs,
                (factory.second as InstanceHolder).instance as ImageFeedViewport,
                (factory.third as InstanceHolder).instance as ImageFeedNavigator,
                (factory.fourth as InstanceHolder).instance as ImageFeedEnv,
                (factory.fifth as InstanceHolder).instance as ImageFeedRouter,
                (factory.sixth as InstanceHolder).instance as ImageFeedFilter,
                (factory.seventh as InstanceHolder).instance as ImageFeedCache,
                (factory.eighth as InstanceHolder).instance as ImageFeedSearch,
                (factory.ninth as InstanceHolder).instance as ImageFeedSorter
            )
            )
            }

            is ImageFeedInputC -> {
                // The sink branch reuses callback slot four as the feed command passed to its
                // metrics.
                val command = callbacks.fourth as ImageFeedCommand
                // The sink gets metrics built from ImageFeedRef2 index 4 and the command, plus the
                // environment instance from the sink factory.
                ImageFeedStateHolder(
                ImageFeedSink(
                context,
                ImageFeedMetrics(
                12,
                ImageFeedRef2(source, 4),
                command
            ),
                source.sinkFactory.factory.environment.instance as ImageFeedEnvironment
            )
            )
            }
        }
    }
    }
}
