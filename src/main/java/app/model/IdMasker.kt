package app.model

/** An attachment id as sent to the back end in a prompt's attachment list. */
data class IdMasker(val maskedId: String)
