package app.feed

// MakeVideoAction.kt holds a second copy of MakeVideo, so this type has its own file name.
/** A make-video choice raised from the feed. */
interface MakeVideoAction
