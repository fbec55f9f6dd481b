package app.imagesizing

/** Loading options of an image painter: whether the memory and disk caches are read. */
data class ImageRequest(val memoryCache: Boolean = true, val diskCache: Boolean = true) {
    companion object {
        @JvmField
        val DEFAULT = ImageRequest()
    }
}
