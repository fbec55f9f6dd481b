/*
 * Downloads one post's video through the repository, without audio when the shared player is
 * muted. A failure emits a ShowErrorMessage effect. The block returns the download result on
 * success and null on failure.
 */
package app.media.actions

import kotlinx.coroutines.CoroutineScope
import playback.VideoPlayerHolder as PlayerHolder

class VideoDownloadSuspendLambda(
    private val owner: MediaActionHandler,
    private val postId: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A muted player downloads the video without audio.
        val isMuted = owner.eventSource.holder.current().volume == 0.0f
        val result = owner.mediaRepository.downloadVideo(postId, isMuted)
        if (result.isFailure) {
            owner.eventChannel.emit(ShowErrorMessage(MediaActionError.VIDEO_DOWNLOAD_FAILED))
        }
        return result.getOrNull()
    }
}
