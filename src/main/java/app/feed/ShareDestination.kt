package app.feed

/** Where a media is shared to. */
sealed interface ShareDestination
