/*
 * Loads the first page of highlights on the repository's dispatcher with a StoriesLoader built
 * without a cursor, then publishes the outcome to the owning view model. On success it stores the
 * next cursor and builds a state in which hasMore is true only when that cursor is non-null. On
 * failure it logs the error and replaces the state with MessageFailure.
 */
package app.highlights2

import app.feedback.AnalyticsEvent
import result.Failure
import result.Success
import app.data.result.MessageFailure
import app.data.result.UiSuccess
import logging.Logger2
import highlights.StoriesLoader
import highlights.StoriesPage
import kotlinx.coroutines.withContext

class LoadHighlightsSuspend(val owner: HighlightsViewModel) {
    suspend operator fun invoke() {
        val repository = owner.repository
        val loaded = withContext(
            repository.dispatcher,
            StoriesLoader(repository, null, null),
        )
        if (loaded is Success) {
            val page = loaded.value
            owner.storyId = page.nextCursor
            val hasMore = page.nextCursor != null
            val stories = page.stories
            val success = HighlightsState(stories, hasMore, false)
            owner.stateFlow.value = UiSuccess(success)
            // The impression event is sent only when the first page has stories.
            if (!stories.isEmpty()) {
                owner.analytics.trackTypedEvent(AnalyticsEvent.HIGHLIGHTS_LIST_IMPRESSION)
            }
        } else if (loaded is Failure) {
            val e = loaded.error
            Logger2.d(
                "HighlightsListComponent",
                e,
            ) { "Failed to load highlights" }
            owner.stateFlow.value =
                MessageFailure(
                    null,
                    null,
                )
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
