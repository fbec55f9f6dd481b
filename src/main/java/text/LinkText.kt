package text

/** Text read from a link's parts. */
object LinkText {
    /** [text] with surrounding white space removed; a missing text is empty. */
    fun clean(text: String?): String = text?.trim().orEmpty()
}
