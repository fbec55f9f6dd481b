/*
 * Sends a delete request for the stored post id through the media client given at invocation and
 * returns the service response unchanged.
 */
package media

import pellevo.DeleteMediaPostRequest
import pellevo.DeleteMediaPostResponse
import pellevo.MediaClient
import image.args.PostId

class DeleteMediaPostLambda(
    private val postId: PostId,
) {
    suspend operator fun invoke(mediaClient: MediaClient): DeleteMediaPostResponse =
        mediaClient.DeleteMediaPost().execute(DeleteMediaPostRequest(postId.value))
}
