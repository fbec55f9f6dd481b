package app.feed

/** The media attached to the imagine prompt was cleared. */
data object MediaCleared : InputRowEvent
