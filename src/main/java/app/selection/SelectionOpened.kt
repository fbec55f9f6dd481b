package app.selection

/** The selection menu was opened. */
object SelectionOpened
