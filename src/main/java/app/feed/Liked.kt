/*
 * Upload status holding a server container, remote image URL and auto-video flag.
 */
package app.feed

import image.args.MediaContainer

data class Liked(
  val serverContainerId: MediaContainer,
  val remoteImageUrl: String,
  val autoGenVideo: Boolean,
) : LocalUploadStatus
