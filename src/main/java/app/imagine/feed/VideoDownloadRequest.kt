package app.imagine.feed

import app.feed.GrokImagePost
import app.feed.GrokMediaContainer

private suspend fun VideoComponent.videoDownloadRequest(
  mediaContainer: GrokMediaContainer,
  imagePost: GrokImagePost,
  video: String,
) {
  // The container and the image post (its id and its image's address) name what is edited; the
  // last argument is the edit's prompt (startImageEdit's four parameters, by their own names).
  imageEditLauncher.startImageEdit(
    containerId = mediaContainer.containerId,
    postId = imagePost.postId,
    sourceUrl = imagePost.image.url,
    imagePrompt = video,
  )
}
