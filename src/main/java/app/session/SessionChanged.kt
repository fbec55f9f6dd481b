package app.session

/** The signed-in session changed: the history lists start again from an empty list. */
object SessionChanged : LoadingState
