package imagesource

import feedpost.ImageFeedPostId

/** All the presets of one [kind], unfiltered. */
data class ImageSourceKind(val kind: String, val ids: List<ImageFeedPostId>) : ImageSource {
    override fun collectIds(): List<ImageFeedPostId> = ids
}
