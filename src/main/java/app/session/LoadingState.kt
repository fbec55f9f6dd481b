package app.session

/** An event of the item list's session: a change the list reloads its state for. */
interface LoadingState
