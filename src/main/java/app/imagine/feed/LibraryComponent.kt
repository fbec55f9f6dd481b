/*
 * Drives the media library screen. The constructor builds an internal state flow and effect flow,
 * then starts collectors in one component scope. Those collectors merge like-sync callbacks, vote
 * results, config loading, generation failures and media-action events into the two flows.
 * onIntent turns UI intents into navigation calls, state changes or ImagineEffect dispatches to
 * the media action handler, looking most of them up as containers in the repository first. The
 * public state and events are read-only views of flows that the helper collectors also write.
 */
package app.imagine.feed

import app.analytics.trackEventWith
import app.connection.ImagineConfigRepository
import image.args.CustomPrompt
import image.args.NormalPrompt
import image.args.Prompt
import image.args.TextPrompt
import app.coroutines.collectIn
import app.coroutines.launchCatching
import app.feed.FeedbackAction
import app.feed.ImagineAction
import app.feed.ImagineEffect
import app.feed.ImagineFeatureConfig
import app.feed.MediaShareState
import app.feed.impressionParams
import app.feed.share.withClearedState
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import app.imagine.destination.DestinationOutput
import app.imagine.library.ImagineIntent
import app.effect.InputColors
import app.effect.State
import app.imagine.library.OverlayEvent
import app.lifecycle.LifecycleBinder
import app.media.actions.MediaActionHandler
import grok.media.GrokMediaContainerRepository
import app.media.grid.MediaGridState
import app.flow.launchCollect
import app.media.like.LikeSyncManager
import app.video.work.VideoGenerationRepository
import app.span.EntitySpan
import app.coroutines.componentScope
import app.ui.util.ComponentContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Child component managing the media library screen.
 */
class LibraryComponent(
    componentContext: ComponentContext,
    private val output: DestinationOutput,
    private val syncManager: LikeSyncManager,
    private val repository: GrokMediaContainerRepository,
    mediaLibrary: VideoGenerationRepository,
    private val mediaActionHandler: MediaActionHandler,
    /** Where the library's imagine features come from ([ConfigLoadCoroutine]). */
    internal val promptSender: ImagineConfigRepository,
    private val feedbackReporter: FeedbackReporter,
    lifecycleBinder: LifecycleBinder,
) : ComponentContext by componentContext {

    /** The library's state; its collectors ([StateCollector], [ConfigLoadCoroutine]) update it in place. */
    internal val uiState: MutableStateFlow<State>

    /**
     * Read-only view of uiState for the UI; all writes go through uiState.
     */
    val state: StateFlow<State>

    /** The library's one-off effects ([OverlayEvent]s and the [InputColors] effects of [StateCollector]). */
    internal val eventChannel: MutableSharedFlow<InputColors>

    /**
     * Read-only view of eventChannel; one UI collector receives vote results, overlay events and
     * media action effects here.
     */
    val events: SharedFlow<InputColors>

    init {
        // Every collector and coroutine launched in this init block uses this one scope, built on
        // the main coroutine context from the provider.
        val scope = componentScope(app.context.MainCoroutineContext.provider.get())
        uiState = MutableStateFlow(
            State(MediaGridState(), ImagineFeatureConfig(), MediaShareState(), null),
        )
        // Both views are set before any collector starts, so collectors that reach uiState or
        // eventChannel through this component find them initialised.
        state = uiState.asStateFlow()
        eventChannel = MutableSharedFlow()
        events = eventChannel.asSharedFlow()

        syncManager.callbacks.launchCollect(scope, StateCollector(this, 1))

        // `eventChannel` has no replay or buffer. `emit` suspends until every current collector takes
        // the event, and drops it when nothing is collecting.
        mediaLibrary.voteResult.collectIn(scope) { result ->
            eventChannel.emit(OverlayEvent.VoteResult(result))
        }

        // The config load runs in its own coroutine beside the collectors rather than ahead of
        // them, so the state can be read with the default config until it arrives.
        scope.launchCatching { ConfigLoadCoroutine(this@LibraryComponent)(this) }
        // A video generation that fails is shown as an effect.
        mediaLibrary.inputFlow.launchCollect(scope, StateCollector(this, 2))

        // Null ids, where no item is displayed, record no impression.
        mediaActionHandler.displayedMediaItemId.collectIn(scope) { id ->
            if (id != null) {
                mediaActionHandler.recordImpression(id)
            }
        }

        // Media action effects share the channel with vote results, so they reach the same
        // collectors under the same no-replay rule.
        mediaActionHandler.effects.collectIn(scope) { effect ->
            eventChannel.emit(effect)
        }
        // A feedback sheet asked for opens in the state; an action's requirement goes out as an effect.
        mediaActionHandler.eventFlow.launchCollect(scope, StateCollector(this, 0))

        // A second, independent collector on the same flow. Any change of displayed item, null
        // included, clears the share state, so a share sheet opened for one item does not carry
        // over to the next.
        mediaActionHandler.displayedMediaItemId.collectIn(scope) { id ->
            uiState.update { it.copy(mediaShareState = it.mediaShareState.withClearedState()) }
        }

        // The binder is attached to the lifecycle only after every collector above is launched.
        lifecycleBinder.bind(componentContext.lifecycle)
        feedbackReporter.trackTypedEvent(AnalyticsEvent.IMAGE_FEED_GALLERY_OPENED)
    }

    fun onIntent(intent: ImagineIntent) {
        when (intent) {
            is ImagineIntent.MediaClicked -> {
                output.onNavigateToImagine(intent.containerId)
            }
            is ImagineIntent.FeedbackSelected -> {
                // An id with no container in the repository ends handling silently, and nothing is
                // dispatched.
                val container = repository.findContainer(intent.containerId) ?: return
                val feedbackAction = intent.action
                val action = when (feedbackAction) {
                    is FeedbackAction.Retry -> {
                        // Retry rebuilds a prompt from the last selected option. For example,
                        // options [text "a cat" selected, custom "x" not selected] give
                        // TextPrompt("a cat", editable), and editable is false when keepOriginal
                        // is set.
                        val lastOption = container.options.lastOrNull { it.isSelected }
                        val type = lastOption?.type
                        val value = lastOption?.value
                        val editable = !feedbackAction.keepOriginal
                        val prompt: Prompt = when (type) {
                            "custom" -> CustomPrompt(value)
                            "text" -> TextPrompt(value ?: "", editable)
                            else -> {
                                // With no selected option, or one with a null type, the name is
                                // "normal". An unlisted type such as "style" becomes both
                                // arguments: NormalPrompt("style", "style").
                                val name = type ?: "normal"
                                NormalPrompt(name, name)
                            }
                        }
                        ImagineAction.Prompt(prompt, null, null)
                    }
                    is FeedbackAction.Vote -> if (feedbackAction.isUp) ImagineAction.VoteUp else ImagineAction.VoteDown
                    FeedbackAction.Download -> ImagineAction.Download
                    FeedbackAction.Share -> ImagineAction.Share
                    FeedbackAction.Hide -> ImagineAction.Hide
                    is FeedbackAction.Report,
                    is FeedbackAction.Remix,
                    FeedbackAction.Similar,
                    FeedbackAction.Edit,
                    -> return
                }
                // Report, Remix, Similar and Edit return above, so only Retry, Vote, Download,
                // Share and Hide reach here. Whether the action is an ImagineAction.Interaction is
                // passed on for the impression.
                val impression = impressionParams(container, action is ImagineAction.Interaction)
                mediaActionHandler.dispatch(
                    ImagineEffect(
                        action = action,
                        mediaItemId = container.id,
                        impression = impression,
                        entitySpan = EntitySpan.Library,
                    ),
                )
            }
            is ImagineIntent.ShareDestinationSelected -> {
                val container = repository.findContainer(intent.containerId) ?: return
                // A share choice always counts as an interaction for the impression.
                val impression = impressionParams(container, true)
                mediaActionHandler.dispatch(
                    ImagineEffect(
                        action = ImagineAction.ShareAction(intent.destination),
                        mediaItemId = container.id,
                        impression = impression,
                        entitySpan = EntitySpan.Library,
                    ),
                )
            }
            is ImagineIntent.FeedbackSubmitted -> {
                // The sheet is closed before the lookup, so it closes even when the container no
                // longer exists.
                uiState.update {
                    it.copy(feedbackSheetState = null)
                }
                val target = intent.target
                val container = repository.findContainer(target.containerId) ?: return
                val impression = impressionParams(container, true)
                // The span comes from the feedback target rather than being fixed to Library as in
                // the other dispatches.
                mediaActionHandler.dispatch(
                    ImagineEffect(
                        action = ImagineAction.SubmitFeedback(intent.feedback, target),
                        mediaItemId = container.id,
                        impression = impression,
                        entitySpan = target.entitySpan,
                    ),
                )
            }
            is ImagineIntent.UpgradeClicked -> {
                // The analytics source and the upgrade source are different strings for the same
                // rate-limit upgrade.
                feedbackReporter.trackEventWith(AnalyticsEvent.IMAGINE_UPGRADE_CLICKED, "source" to "video_gen_rate_limit")
                output.onUpgradeClicked("mediaLibraryRateLimit")
            }
            is ImagineIntent.RetryLoad -> {
                // The reload runs in the sync manager's scope, so onIntent returns at once.
                syncManager.scope.launchCatching { syncManager.reload() }
            }
            is ImagineIntent.BackClicked -> {
                output.onBack()
            }
            ImagineIntent.ShareSheetDismissed -> {
                uiState.update { it.copy(mediaShareState = it.mediaShareState.withClearedState()) }
            }
            ImagineIntent.Refresh -> {
                feedbackReporter.trackTypedEvent(AnalyticsEvent.IMAGINE_LIBRARY_PULL_TO_REFRESH)
                // Like RetryLoad, the refresh is launched in the sync manager's scope, after the
                // pull-to-refresh event is tracked.
                syncManager.scope.launchCatching { syncManager.refresh() }
            }
            ImagineIntent.FeedbackDismissed -> {
                uiState.update { it.copy(feedbackSheetState = null) }
            }
            is ImagineIntent.MediaAction -> {
                // Generic media actions go straight to the handler, with no container lookup or
                // impression.
                mediaActionHandler.onAction(intent.action)
            }
        }
    }
}

/** Sets the state to [update] only if it still holds [expect] (MutableStateFlow.compareAndSet, by the name the library's collectors use). */
internal fun <T> MutableStateFlow<T>.d(expect: T, update: T): Boolean = compareAndSet(expect, update)
