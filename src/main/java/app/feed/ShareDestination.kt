package app.feed

/** Where a media is shared to. */
interface ShareDestination
