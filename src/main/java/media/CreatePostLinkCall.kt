/*
 * Asks the media service for a shareable link to one post and returns the link as a Result2. A
 * success whose response has no share link becomes a failure. The outcome is then written to every
 * debug log sink, with the error attached on failure.
 */
package media

import image.args.PostId
import pellevo.CreatePostLinkRequest
import logging.LogLevel
import logging.Loggers

class CreatePostLinkCall(
    private val repository: ApiClient,
    private val postId: PostId,
) {
    suspend operator fun invoke(): outcome.Result2<String> {
        val response = repository.mediaCall(eventName = "create_post_link") { mediaClient ->
            mediaClient.CreatePostLink().execute(
                CreatePostLinkRequest(postId.value, "copy_link", "android")
            )
        }

        val result: outcome.Result2<String> = when (response) {
            is outcome.Failure -> response
            is outcome.Success -> {
                val shareLink = response.value.share_link
                // Treating a null share_link as a failure means a Success returned here always
                // holds a non-null link.
                if (shareLink != null) {
                    outcome.Success(shareLink)
                } else {
                    outcome.Failure(IllegalStateException("mapper on ${response.value} did not return a value"))
                }
            }
        }

        if (result is outcome.Success) {
            val sinks = Loggers.sinksFor(LogLevel.Debug)
            // Both log messages are built only when sinksFor returns a non-null list of sinks.
            if (sinks != null) {
                val message = "Successfully created post link: $postId"
                for (sink in sinks) {
                    sink.log("GrokMediaLikeNetworkDataSource", message, null)
                }
            }
        }

        val error = result.errorOrNull()
        if (error != null) {
            val sinks = Loggers.sinksFor(LogLevel.Debug)
            if (sinks != null) {
                val message = "Failed to create post link: $postId"
                for (sink in sinks) {
                    sink.log("GrokMediaLikeNetworkDataSource", message, error)
                }
            }
        }

        return result
    }
}
