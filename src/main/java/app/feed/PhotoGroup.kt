package app.feed

/** Which of a container's media the single-media screen shows. */
data class PhotoGroup(val displayMode: DisplayMode)
