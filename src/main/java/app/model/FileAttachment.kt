package app.model

/**
 * A file attached to a message: picked on the device ([localUri]), uploaded to the back end
 * ([remoteUrl], once the upload gave it an id), with its [type] (the file's extension or mime
 * subtype, e.g. "pdf") when known.
 */
data class FileAttachment(
    private val uri: String,
    private val remoteId: String? = null,
    val type: String? = null,
) {
    fun localUri(): String = uri

    /** The attachment's key in the prompt's selection: its device uri. */
    val path: String? get() = uri

    /** The uploaded file's id, or null while the file is only on the device. */
    fun remoteUrl(): IdMasker? = remoteId?.let { IdMasker(it) }
}
