package app.playback.state

/** Compares two player events, giving a negative, zero or positive Int. */
interface PlayerEventHandler : (Any?, Any?) -> Any?
