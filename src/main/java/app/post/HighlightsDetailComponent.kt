/*
 * Backs the highlights detail screen by holding the story state as a flow, filling it through
 * LoadStoryStateLambda once the lifecycle reaches create, and turning user actions into analytics,
 * chat prompts, share requests and screen events. State starts as success when the args carry a
 * story and as loading when they carry only an id. The loader then replaces that value. Every
 * action reads the story from the current success state and does nothing otherwise, and onClose
 * cancels the scope so pending loads stop.
 */
package app.post

import app.chat2.ClickPromptEvent
import app.ui.util.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import app.events.EventChannel
import app.highlights.HighlightsStory2
import app.highlights.StoryText
import hosting.ComponentHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger2
import app.gallery.NavArgs
import highlights.loadStory
import result.Failure
import result.Success
import app.ui.pager.ScreenAction
import app.ui.pager.ScreenEvent
import app.ui.pager.ScreenHost
import highlights.HighlightsRepository
import app.share.ShareRequest
import login.LoginArgs
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import app.data.result.UiDataResult
import app.data.result.UiLoading
import app.data.result.UiSuccess
import kotlin.coroutines.CoroutineContext

class HighlightsDetailComponent(
    componentContext: ComponentContext,
    val args: HighlightsDetailArgs,
    val host: ComponentHost,
    val repository: HighlightsRepository,
    val analytics: FeedbackReporter,
    val eventSink: EventChannel<ShareRequest>,
    private val ctx2: CoroutineContext,
) : HighlightsDetail, ComponentContext by componentContext {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, while ctx2
     * supplies the rest of the context.
     */
    private val scope: CoroutineScope = CoroutineScope(
        ctx2 + SupervisorJob())

    /**
     * This is internal so LoadStoryStateLambda can write it. The loader runs even for Story args,
     * so an initial success value can later be replaced by a fuller one.
     */
    internal val mutableState: MutableStateFlow<UiDataResult<*>> = MutableStateFlow(
        when (args) {
            is Story -> UiSuccess(State(story = args.story))
            is StoryId -> UiLoading()
        })

    override val state: StateFlow<UiDataResult<*>> = mutableState

    init {
        // Starts resolving the story once the component is created.
        componentContext.lifecycle.doOnCreate {
            scope.launch { LoadStoryStateLambda(this@HighlightsDetailComponent).run() }
        }
    }

    /** Loads a story by id; logs and returns null on failure. */
    internal suspend fun loadStory(storyId: String, source: LoginArgs): HighlightsStory2? =
        when (val result = repository.loadStory(storyId, source)) {
            is Success -> result.value
            is Failure -> {
                // It logs and returns null so the loader can fall back to its snapshot or report
                // failure.
                Logger2.e(
                    TAG, result.error, null) { "Failed to load story for detail" }
                null
            }
        }

    override fun onFollowupClicked(query: String) {
        // Returns silently while the state is loading or failed, since only a success state holds
        // a story.
        val story = ((mutableState.value as? UiSuccess)?.data as State?)?.story ?: return
        analytics.trackTypedEvent(
            eventName = AnalyticsEvent.HIGHLIGHTS_FOLLOWUP_TAPPED,
            params = mapOf(
                "storyId" to story.storyId,
                "query" to query,
                "location" to "HighlightsDetailComponent:onFollowupClicked",
            ))
        val prompt: String = StoryText.buildStoryPrompt(query, story)
        // Requires host.screen to be a ScreenHost, or the cast throws. A missing chat view model
        // skips the dispatch, but the screen action is still sent.
        val screen = host.screen as ScreenHost
        screen.chatViewModel()?.dispatch(ClickPromptEvent(prompt))
        screen.events.send(ScreenEvent, ScreenAction(1))
    }

    override fun onClose() {
        (host.screen as ScreenHost).events.send(ScreenEvent, ScreenAction(1))
        // Cancelling after the screen event stops any load still running, and the scope cannot
        // launch again afterwards.
        scope.cancel(null)
    }

    override fun onShare() {
        val story = ((mutableState.value as? UiSuccess)?.data as State?)?.story ?: return
        val url: String = "https://app.example/highlights/" + story.storyId
        analytics.trackTypedEvent(
            eventName = AnalyticsEvent.HIGHLIGHTS_SHARE_TAPPED,
            params = mapOf(
                "storyId" to story.storyId,
                "location" to "HighlightsDetailComponent:onShare",
            ))
        eventSink.send(ShareRequest(url))
    }

    override fun onNavigate(args: NavArgs) {
        (host.screen as ScreenHost).navigation.handler(args)
    }

    internal companion object {
        const val TAG = "HighlightsDetailComponent"
    }
}
