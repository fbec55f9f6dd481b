package app.feed

import image.args.ContainerId

data class GrokMediaContainer(
  override val containerId: ContainerId,
  val isLiked: Boolean,
  val images: List<GrokImagePost>,
  val videos: List<GrokVideoPost> = emptyList(),
  val stableKey: String? = null,
) : GrokMediaContainerBase {
  init {
    // A container with neither images nor videos throws IllegalArgumentException when it is built.
    require(images.isNotEmpty() || videos.isNotEmpty()) {
      "GrokMediaContainer must have at least one media post" +
        " (imagePost or videos). ContainerId: $containerId."
    }
  }

  /** Post matching [containerId], looked up in the images first, then in the videos. */
  val primaryPost: GrokPost? = ImagineItemLookup.findItemByContainerId(
    items = images,
    id = containerId,
  ) ?: ImagineItemLookup.findItemByContainerId(
    items = videos,
    id = containerId,
  )

  fun getFirstImagePost(): GrokImagePost? = images.firstOrNull()

  /** The container's id ([containerId]). */
  val id: ContainerId get() = containerId

  /** How its videos were made, oldest first: a finished video's way is a selected one. */
  val options: List<VideoOption> get() = videos.map { VideoOption(it.mode, it.customPrompt, it.isReady) }

  fun getThumbnailUrl(): String {
    // Tries the first video's thumbnail, then the first image's preview URL, thumbnail or full
    // URL, and finally the fixed placeholder.
    return videos.firstOrNull()?.thumbnailImage
      ?: getFirstImagePost()?.let { it.image.previewUrl ?: it.thumbnailImageUrl ?: it.image.url }
      ?: PLACEHOLDER
  }

  private companion object {
    private val PLACEHOLDER =
      "https://assets.example/placeholder.png"
  }
}
