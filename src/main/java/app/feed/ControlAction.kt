package app.feed

/** An option of a media container's action menu. */
interface ControlAction
