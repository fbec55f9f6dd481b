package imagesource

import feedpost.ImageFeedPostId

/** The presets that the preset filter [filter] picks. */
data class FilteredImageSource(val filter: String, val ids: List<ImageFeedPostId>) : ImageSource {
    override fun collectIds(): List<ImageFeedPostId> = ids
}
