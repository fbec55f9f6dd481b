package attachments

/**
 * A file attached to a message: its address [url] (on the server, or a `content://` address),
 * the device copy [localUri] when there is one, and its [mimeType] when known. [fileName] names
 * the copy made when the file is fetched.
 */
data class FileAttachment(
    val url: String,
    val localUri: String? = null,
    val mimeType: String? = null,
    val fileName: String? = null,
) {
    /** The file's type: the subtype of its MIME type ("pdf" for application/pdf), null when unknown. */
    val fileType: String? get() = mimeType?.substringAfter('/')

    /** The name the fetched copy of the file is stored under: [fileName], else the last segment of [url]. */
    fun cookie(): String = fileName ?: url.substringBefore('?').substringAfterLast('/')
}
