package imagesource

import feedpost.ImageFeedPostId

/** A source of the image feed's presets: the posts it shows, in order. */
sealed interface ImageSource {
    /** The ids of the posts this source shows. */
    fun collectIds(): List<ImageFeedPostId>
}
