/*
 * Likes a media source in two steps: the repository first creates a like container for it, then
 * marks that container liked. A failure in either step is returned as it stands, and a failed mark
 * is also logged to the debug sinks. When both steps succeed, the created container is returned.
 */
package media

import sources.MediaSource as GrokChatUiUtils
import app.feed.GrokMediaContainer
import logging.LogLevel
import logging.Loggers

class LikeContainerLambda(
    private val repository: ApiClient,
    private val likeTarget: GrokChatUiUtils,
) {
    suspend operator fun invoke(): outcome.Result2<GrokMediaContainer> {
        val createContainerResult = repository.likeContainer(likeTarget)

        // Returning early keeps markLiked from running when no container was created.
        if (createContainerResult is outcome.Failure) return createContainerResult

        val container = (createContainerResult as outcome.Success<GrokMediaContainer>).value

        val persistResult = repository.markLiked(container.containerId)

        val error = persistResult.errorOrNull()
        if (error != null) {
            val sinks = Loggers.sinksFor(LogLevel.Debug)
            if (sinks != null) {
                val message = "Failed to like created container ${container.containerId}"
                for (sink in sinks) {
                    sink.log("GrokMediaLikeNetworkDataSource", message, error)
                }
            }
        }

        return when (persistResult) {
            is outcome.Failure -> persistResult
            is outcome.Success -> outcome.Success(container)
        }
    }
}
