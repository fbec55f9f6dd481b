package app.content

/** The menu asked to be closed. */
object MenuCloseAction
