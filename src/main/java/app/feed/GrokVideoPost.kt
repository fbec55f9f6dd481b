package app.feed

import image.args.PostId
import image.args.VideoPostId
import kotlin.time.Instant

data class GrokVideoPost(
  val videoUrl: String?,
  val hdVideoUrl: String?,
  val mode: String?,
  val videoDuration: Float?,
  val customPrompt: String?,
  val thumbnailImage: String?,
  val progress: Float,
  val aspectRatio: Float?,
  override val postId: PostId,
  val createdAt: Instant?,
  val referenceImagePostId: PostId?,
) : GrokPost {
  /**
   * A post is ready only when a video URL exists and progress is exactly 1f. For example, 0.99f or
   * a null URL leaves it false.
   */
  val isReady: Boolean = videoUrl != null && progress == 1f

  /** The rendition the screen plays: HD when there is one. */
  val shownVideoUrl: String? get() = hdVideoUrl ?: videoUrl

  /** The prompt the video was made from. */
  val prompt: String? get() = customPrompt

  /** The HD rendition of the video, when it has one. */
  val hdVariant: String? get() = hdVideoUrl

  /** Whether the video's progress is still moving (it is being made). */
  val progressState: app.video.ProgressState get() = app.video.ProgressState(progress < 1f)

  /** The picture the video starts from (its thumbnail), when there is one. */
  val image: ReferenceImage?
    get() = thumbnailImage?.let { ReferenceImage(attachment.FileAttachment(url = it, path = postId.value)) }

  /**
   * Constructor for a VideoPostId. It always sets the HD URL and creation time to null.
   */
  constructor(
    videoUrl: String?,
    mode: String?,
    videoDuration: Float?,
    customPrompt: String?,
    thumbnailImage: String?,
    progress: Float,
    aspectRatio: Float?,
    postId: VideoPostId,
    referenceImagePostId: PostId?,
  ) : this(
    videoUrl = videoUrl,
    hdVideoUrl =  null,
    mode = mode,
    videoDuration = videoDuration,
    customPrompt = customPrompt,
    thumbnailImage = thumbnailImage,
    progress = progress,
    aspectRatio = aspectRatio,
    postId = postId,
    createdAt = null,
    referenceImagePostId = referenceImagePostId,
  )
}
