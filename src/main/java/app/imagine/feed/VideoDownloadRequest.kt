package app.imagine.feed

import app.feed.GrokImagePost
import app.feed.GrokMediaContainer

private suspend fun VideoComponent.videoDownloadRequest(
  mediaContainer: GrokMediaContainer,
  imagePost: GrokImagePost,
  video: String,
) {
  // The container id becomes postId, and the image post supplies both the video post id and the
  // source image URL. The video parameter is the URL being edited.
  imageEditLauncher.startImageEdit(
    postId = mediaContainer.containerId,
    videoPostId = imagePost.postId,
    sourceImageUrl = imagePost.image.imageUrl,
    editingVideoUrl = video,
  )
}
