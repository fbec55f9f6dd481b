package app.list

/** The list asked to be cleared. */
object ListClearAction
