package app.feed

/** Copies the media's share link to the clipboard. */
data object CopyLink : ShareDestination

/** Hands the media's share link to the system share sheet. */
data object SystemShare : ShareDestination
