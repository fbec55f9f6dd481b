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
    companion object {
        /**
         * A file of a message shown in the chat: [file_path] is its device uri or its address on
         * the server, [mimeType] its type when known (kept as its subtype, e.g. "pdf"), [index]
         * the id of the chat row whose message carries it.
         */
        operator fun invoke(mimeType: String?, file_path: String, index: String): FileAttachment =
            FileAttachment(file_path, null, mimeType?.substringAfterLast('/')).also { it.index = index }

        /**
         * A file of a conversation's message as the history builder makes it: kept under [id]'s
         * key, at [url] (the local copy [localUri] when there is one), of [mimeType].
         */
        operator fun invoke(
            id: app.media.ConversationId,
            url: String,
            @Suppress("UNUSED_PARAMETER") responseId: String,
            localUri: String?,
            mimeType: String?,
            @Suppress("UNUSED_PARAMETER") fileName: String?,
        ): FileAttachment = FileAttachment(localUri ?: url, id.key, mimeType?.substringAfterLast('/'))
    }

    /** The id of the chat row whose message carries the file, once it is shown in one. */
    var index: String? = null
        private set

    /** Where the file is read from: its device uri or its address on the server. */
    val file_path: String get() = uri

    fun localUri(): String = uri

    /** The attachment's key in the prompt's selection: its device uri. */
    val path: String? get() = uri

    /** The uploaded file's id, or null while the file is only on the device. */
    fun remoteUrl(): IdMasker? = remoteId?.let { IdMasker(it) }
}
