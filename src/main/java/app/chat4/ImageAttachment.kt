package app.chat4

/**
 * The picture of an image the response is generating: its address on the back end once known
 * ([backendUrl]) and the text of the message it answers.
 */
data class ImageAttachment(
    val backendUrl: String? = null,
    val text: String? = null,
)
