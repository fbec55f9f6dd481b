package app.feed

import image.args.ContainerId as MediaContainer

/**
 * Holds the local like state of media containers.
 *
 * @property likedMediaContainers The list of media containers that are currently liked, in
 *   insertion order.
 * @property unlikedMediaContainers The set of media containers which have been explicitly unliked.
 */
data class LocalLikeState(
  val likedMediaContainers: List<MediaContainer>,
  val unlikedMediaContainers: Set<MediaContainer>,
) {
  /** [containerId] no longer counted as liked locally (an optimistic like taken back). */
  fun withoutContainer(containerId: MediaContainer): LocalLikeState =
    copy(likedMediaContainers = likedMediaContainers - containerId)

  companion object {
    /**
     * Only the unliked set defaults to empty; the liked list is passed through as given, keeping
     * its order.
     */
    fun create(
      likedMediaContainers: List<MediaContainer>,
      unlikedMediaContainers: Set<MediaContainer> = setOf()
    ): LocalLikeState {
      return LocalLikeState(
        likedMediaContainers = likedMediaContainers,
        unlikedMediaContainers = unlikedMediaContainers,
        )
    }
    /**
     * Shared instance with no liked and no explicitly unliked containers.
     */
    val EMPTY = LocalLikeState(
      likedMediaContainers = listOf(),
      unlikedMediaContainers = setOf(),
      )
  }
}
