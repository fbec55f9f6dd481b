/*
 * Upload status holding a remote image URL and an auto-generate-video flag.
 */
package app.feed

data class Uploaded(
  val remoteImageUrl: String,
  val autoGenVideo: Boolean,
) : LocalUploadStatus
