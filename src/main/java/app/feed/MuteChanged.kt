package app.feed

/** The single-media screen's video was asked to play [muted] or with sound. */
data class MuteChanged(val muted: Boolean) : FeedEvent
