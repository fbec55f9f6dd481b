package app.list

/** The list asked to be loaded again. */
object ListReloadAction
