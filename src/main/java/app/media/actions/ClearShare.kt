package app.media.actions

/** Closes the share sheet and forgets the container it was opened for. */
data object ClearShare : MediaActionEffect
