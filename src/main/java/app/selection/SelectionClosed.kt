package app.selection

/** The selection menu was closed. */
object SelectionClosed
