/*
 * Builds a create-media-post request from a single media source and sends it through the supplied
 * media client, choosing the post type from the source's class.
 */
package media

import sources.MediaSource as GrokChatUiUtils
import pellevo.CreateMediaPostRequest
import pellevo.CreateMediaPostResponse
import pellevo.MediaClient
import pellevo.MediaPostType
import sources.ImageMediaSource
import sources.QueryRequest

class CreateMediaPostLambda(
    private val target: GrokChatUiUtils,
) {
    suspend operator fun invoke(mediaClient: MediaClient): CreateMediaPostResponse {
        // Image sources become image posts and query requests become video posts; any other source
        // throws before a request is sent.
        val postType = when (target) {
            is ImageMediaSource -> MediaPostType.MEDIA_POST_TYPE_IMAGE
            is QueryRequest -> MediaPostType.MEDIA_POST_TYPE_VIDEO
            else -> throw NoWhenBranchMatchedException()
        }

        // Each safe cast gives null when the source is not that type, so the request carries only
        // the field that matches the source.
        val sourceImageUrl = (target as? ImageMediaSource)?.value
        val prompt = (target as? QueryRequest)?.value

        return mediaClient.CreateMediaPost()
            .execute(
                CreateMediaPostRequest(postType, sourceImageUrl, null, prompt)
            )
    }
}
