package app.playback.state

/** Where a player is in its playback, as the playback screens follow it. */
enum class DarkThemeColors {
    IDLE,
    BUFFERING,
    READY,
    ENDED,
}
