/*
 * Fetches one media container by id through the video component's repository and asks it to store
 * the result. On a null result it logs the id and marks videoState's mediaContainer as failed. A
 * non-null container changes no state here.
 */
package app.imagine.feed

import app.feed.CaldaZaUiState
import grok.media.GrokMediaContainerRepository
import image.args.ContainerId
import app.log.Logger2
import app.data.result.ExceptionFailure
import kotlinx.coroutines.flow.update

class VideoDownloadLambda(
  val viewModel: VideoComponent,
  val mediaItem: ContainerId,
) {
  /**
   * Read from viewModel on every access rather than captured once.
   */
  private val containerRepository: GrokMediaContainerRepository
    get() = viewModel.mediaContainerRepository

  suspend operator fun invoke() {
    val container = containerRepository.fetchContainer(
      containerId = mediaItem,
      store = true
    )

    if (container == null) {
      Logger2.error(LOGTAG, null) {
        "Failed to load media container for $mediaItem"
      }
      // Only mediaContainer is replaced, and every other field of CaldaZaUiState is kept.
      viewModel.videoState.update { it: CaldaZaUiState ->
        it.copy(
          mediaContainer = ExceptionFailure(
            error = IllegalStateException("Failed to load media")
          )
        )
      }
    }
  }

  companion object {
    private const val LOGTAG = "VideoDownload"
  }
}
