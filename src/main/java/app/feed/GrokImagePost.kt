/*
 * Holds one generated image post for the feed and exposes its postId as a GrokPost. The secondary
 * constructor builds the FileAttachment from a bare URL, using the post id's value as the
 * attachment path, and defaults createdAt, thumbnail, moderation and aspect ratio.
 */
package app.feed

import attachment.FileAttachment
import image.args.PostId
import kotlin.time.Instant

data class GrokImagePost(
  val image: FileAttachment,
  val progress: Float,
  val isInteractable: Boolean,
  val isImageEdit: Boolean,
  override val postId: PostId,
  val prompt: String?,
  val moderated: Boolean,
  val aspectRatio: Float?,
  val thumbnailImageUrl: String?,
  val createdAt: Instant?,
) : GrokPost {

  /**
   * Its parameter order differs from the primary constructor's, and the first argument's type
   * (String versus FileAttachment) picks which constructor runs.
   */
  constructor(
    imageUrl: String,
    prompt: String?,
    postId: PostId,
    progress: Float,
    isInteractable: Boolean,
    isImageEdit: Boolean,
    createdAt: Instant? = null,
    thumbnailImageUrl: String? = null,
    moderated: Boolean = false,
    aspectRatio: Float? = null,
  ) : this(
    FileAttachment(
      url = imageUrl,
      path = postId.value,
    ),
    progress,
    isInteractable,
    isImageEdit,
    postId,
    prompt,
    moderated,
    aspectRatio,
    thumbnailImageUrl,
    createdAt,
  )
}
