package app.imagine.ui2

/** Text handed to the imagine prompt field ([text] replaces what it holds) and whether it should take focus. */
data class ImagineTextFieldInput(val text: String, val requestFocus: Boolean?)
