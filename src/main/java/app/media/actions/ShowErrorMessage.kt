package app.media.actions

/** Shows the error message of [error]. */
data class ShowErrorMessage(val error: MediaActionError) : MediaActionEffect
