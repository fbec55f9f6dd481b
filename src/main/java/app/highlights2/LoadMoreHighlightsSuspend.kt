/*
 * Fetches the page after the saved cursor and appends it to the state captured when loadMore
 * started. On success the cursor becomes the new page's next cursor, and the merged list is
 * published with isLoadingMore cleared. On failure the captured state comes back with
 * isLoadingMore false, so the cursor and stories stay unchanged and loadMore can try again.
 */
package app.highlights2

import result.Failure
import result.Success
import app.data.result.UiSuccess
import logging.Logger2
import highlights.StoriesLoader
import highlights.StoriesPage
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.withContext

class LoadMoreHighlightsSuspend(
    val owner: HighlightsViewModel,
    val current: HighlightsState,
) {
    suspend operator fun invoke() {
        val repository = owner.repository
        val cursor = owner.storyId
        val loaded = withContext(
            repository.dispatcher,
            StoriesLoader(repository, cursor, null),
        )
        if (loaded is Success) {
            val page = loaded.value
            owner.storyId = page.nextCursor
            val stories = (current.stories + page.stories).toImmutableList()
            val hasMore = page.nextCursor != null
            owner.stateFlow.value = UiSuccess(HighlightsState(stories, hasMore, false))
        } else if (loaded is Failure) {
            Logger2.d(
                "HighlightsListComponent",
                loaded.error,
            ) { "Failed to load more highlights" }
            owner.stateFlow.value = UiSuccess(current.copy(isLoadingMore = false))
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
