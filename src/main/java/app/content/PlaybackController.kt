package app.content

/** Drives the [exoPlayer] it is given. */
class PlaybackController(val exoPlayer: PlaybackSource)
