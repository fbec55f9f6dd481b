package app.feed

import image.args.MediaContainer

/**
 * State where a video is being generated for an uploaded image.
 */
data class VideoGenerating(
  val serverContainerId: MediaContainer,
  val remoteImageUrl: String,
) : LocalUploadStatus
