package app.feed

/** How the single-media screen plays its video: muted or not, and in HD when there is an HD rendition. */
data class PlaybackConfig(
    val isAudioMuted: Boolean = false,
    val isHdEnabled: Boolean = false,
)
