package highlights

import collectionutils.ListUtils
import com.google.android.gms.internal.measurement.n2_2
import pellevo.GetHighlightsStoriesRequest
import pellevo.HighlightsClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import result.Failure as CallFailure
import result.Result2 as CallResult
import result.Success as CallSuccess
import highlights.HighlightsModelMappers as ImagineUiHelpers

suspend fun HighlightsRepository.loadStories(pageToken: String): CallResult<StoriesPage> = coroutineScope {
    val result = n2_2.A0(clientState.client.value, authInit, feedbackReporter, "highlights_get_stories") { client: HighlightsClient ->
        client.GetStories().execute(GetHighlightsStoriesRequest(10, pageToken))
    }
    // A failure is passed back unchanged, with no page built.
    when (result) {
        is CallFailure -> result
        is CallSuccess -> {
            val response = result.value
            // Stories that toStory maps to null are dropped, so one unreadable story doesn't fail
            // the whole page.
            val stories = ListUtils.toPostList(response.stories.mapNotNull { story -> ImagineUiHelpers.toHighlightsStory(story) })
            // An empty cursor means there is no next page.
            val nextCursor = response.next_cursor.takeIf { it.isNotEmpty() }
            CallSuccess(StoriesPage(stories, nextCursor))
        }
    }
}

/**
 * One page load as the block the list components run with withContext: the page after
 * [pageToken], or the first page when it is null. The third argument (a continuation in the
 * callers' compiled form) is not used.
 */
class StoriesLoader(
    private val repository: HighlightsRepository,
    private val pageToken: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> CallResult<StoriesPage> {
    override suspend fun invoke(scope: CoroutineScope): CallResult<StoriesPage> = repository.loadStories(pageToken ?: "")
}
