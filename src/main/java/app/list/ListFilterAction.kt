package app.list

/** The list asked to be filtered. */
object ListFilterAction
