package app.imagefeed

import app.feed.GrokMediaContainer
import attachment.FileAttachment

/** Gives a container's images the newer [image] and [progress]; an image at full progress can be used. */
fun imageUpdate(image: FileAttachment, progress: Float): (GrokMediaContainer) -> GrokMediaContainer = { container ->
    container.copy(images = container.images.map { it.copy(image = image, progress = progress, isInteractable = progress >= 1f) })
}
