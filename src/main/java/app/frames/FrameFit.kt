package app.frames

/** A frame fitted inside its bounds, its aspect ratio kept. */
data object FrameFit
