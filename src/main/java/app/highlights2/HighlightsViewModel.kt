/*
 * Holds the highlights list state as a flow that starts as UiLoading, loads the first page on
 * creation and appends later pages on demand. Both loads run as LoadHighlightsSuspend and
 * LoadMoreHighlightsSuspend, and those classes write stateFlow and storyId directly. Story taps
 * are tracked in analytics and then forwarded to onStoryClick.
 */
package app.highlights2

import app.feedback.AnalyticsEvent
import app.data.result.UiLoading
import app.data.result.UiSuccess
import app.dispatch2.StoryClickHandler
import app.feedback.FeedbackReporter
import app.highlights.HighlightsStory2
import app.ui.util.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import highlights.HighlightsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class HighlightsViewModel(
    val delegate: ComponentContext,
    val onStoryClick: StoryClickHandler,
    val repository: HighlightsRepository,
    val analytics: FeedbackReporter,
    context: CoroutineContext,
) : HighlightsList, ComponentContext by delegate {
    // Token for the next page; null once no further page is available.
    var storyId: String? = null
    /**
     * SupervisorJob keeps a failed load from cancelling the scope or other loads running in it.
     */
    val scope: CoroutineScope = coroutineScope(context + SupervisorJob())
    val stateFlow: MutableStateFlow<Any?> = MutableStateFlow(UiLoading(null, null))
    override val state: StateFlow<Any?> = stateFlow

    init {
        scope.launch { LoadHighlightsSuspend(this@HighlightsViewModel)() }
    }

    override fun onStoryTapped(story: HighlightsStory2) {
        analytics.trackTypedEvent(AnalyticsEvent.HIGHLIGHTS_STORY_TAPPED)
        onStoryClick.invoke(story)
    }

    override fun loadMore() {
        val value = stateFlow.value
        var s: HighlightsState? = null
        if (value is UiSuccess) {
            s = value.data as HighlightsState?
        }
        // Paging starts only from a UiSuccess state that has hasMore true and isLoadingMore false.
        // isLoadingMore is set to true before the launch, so a second call during the load returns
        // without doing anything.
        if (s != null && s.hasMore && !s.isLoadingMore) {
            stateFlow.value = UiSuccess(s.copy(isLoadingMore = true))
            val current: HighlightsState = s
            scope.launch { LoadMoreHighlightsSuspend(this@HighlightsViewModel, current)() }
        }
    }
}
