package attachment

/**
 * A file shown from [url]; [path] names it in the app's storage, [previewUrl] is a smaller
 * rendition when the server has one.
 */
data class FileAttachment(
    val url: String,
    val path: String,
    val previewUrl: String? = null,
) {
    /** The address the file is shown from. */
    val uri: String? get() = url.ifEmpty { null }

    /** The file's address on a server, null for a file only on the device. */
    val remoteUrl: String? get() = url.takeIf { it.startsWith("http://") || it.startsWith("https://") }

    /** The smaller rendition to show when [url] can't be. */
    val fallbackUrl: String? get() = previewUrl
}
