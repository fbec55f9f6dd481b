/*
 * Fetches the posts of several stories at once for a given source and returns them as a map from
 * story id to that story's posts, each post mapped to the app model. A failed call is returned
 * unchanged.
 */
package highlights

import collectionutils.ListUtils
import com.google.android.gms.internal.measurement.n2_2
import pellevo.GetSourcePostsRequest
import pellevo.HighlightsClient
import kotlinx.coroutines.coroutineScope
import login.LoginArgs
import result.Failure as CallFailure
import result.Success as CallSuccess
import highlights.HighlightsModelMappers as ImagineUiHelpers

suspend fun HighlightsRepository.loadSourcePosts(storyIds: List<String>, source: LoginArgs) = coroutineScope {
    val result = n2_2.A0(clientState.client.value, authInit, feedbackReporter, "highlights_get_source_posts") { client: HighlightsClient ->
        client.GetSourcePosts().execute(GetSourcePostsRequest(storyIds, ImagineUiHelpers.toProtoSource(source)))
    }
    // If two entries share a story_id, associate keeps only the last one, so its posts replace
    // those of the earlier entry.
    when (result) {
        is CallFailure -> result
        // Posts are grouped by the id of the story they belong to.
        is CallSuccess -> CallSuccess(
            result.value.story_posts.associate { storyPosts ->
                storyPosts.story_id to ListUtils.toPostList(storyPosts.posts.map { post -> ImagineUiHelpers.toXPost(post) })
            }
        )
    }
}
