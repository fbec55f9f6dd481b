package app.navigation

/** Back was asked for: the current page is left. */
object NavigateBack
