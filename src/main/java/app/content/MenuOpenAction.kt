package app.content

/** The menu asked to be opened. */
object MenuOpenAction
