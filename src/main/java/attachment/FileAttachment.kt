package attachment

/**
 * A file shown from [url]; [path] names it in the app's storage, [previewUrl] is a smaller
 * rendition when the server has one.
 */
data class FileAttachment(
    val url: String,
    val path: String,
    val previewUrl: String? = null,
)
