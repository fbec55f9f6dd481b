package app.content

/** The player a [PlaybackController] drives. */
interface PlaybackSource
