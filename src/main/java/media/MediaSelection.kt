package media

/** What the imagine prompt field has chosen to make: [mediaType]. */
data class MediaSelection(val mediaType: MediaType)
