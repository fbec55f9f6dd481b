package app.caldaza.ui

import app.feed.FeedEvent

/** The video length ([length] seconds) chosen for the next video. */
data class SelectVideoLength(val length: Int) : FeedEvent
