package app.feed

/** Photos shown by the photo picker. */
data class PhotoPickerState(val photos: List<LocalPhoto> = emptyList()) {
    /**
     * Each photo prints through LocalPhoto.toString, so its uri appears masked.
     */
    override fun toString(): String = "State(photos=$photos)"
}
