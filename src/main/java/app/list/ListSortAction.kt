package app.list

/** The list asked to be sorted. */
object ListSortAction
