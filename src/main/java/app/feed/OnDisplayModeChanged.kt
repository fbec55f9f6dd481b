package app.feed

/** The feed's display [mode] changed. */
data class OnDisplayModeChanged(val mode: DisplayMode) : FeedEvent
