package sources

/** A media post made from the image at [value] (its URL). */
data class ImageMediaSource(val value: String) : MediaSource
