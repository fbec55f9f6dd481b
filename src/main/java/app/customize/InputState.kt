package app.customize

/** Text typed into the custom instructions field and whether it is flagged as invalid. */
data class InputState(val text: String, val isError: Boolean)
