package app.feed

/** Opens the user's media library from the feed. */
object OpenMediaLibrary : CameraRollGateAction
