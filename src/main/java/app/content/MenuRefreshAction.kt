package app.content

/** The menu asked to be loaded again. */
object MenuRefreshAction
