package app.chat4

import app.model.FileAttachment

/**
 * The user's message at the top of a chat row: its server id ([responseId], the local placeholder
 * id until the server has answered), the response it follows, its text, the files attached to it
 * and the sources its text names.
 */
data class PreviewMessage(
    val responseId: String = "local_default_user_message_id",
    val parentResponseId: String? = null,
    val message: String = "",
    val attachments: List<FileAttachment> = emptyList(),
    val sources: List<Any?> = emptyList(),
) {
    /** The message as history gives it, with its text read as markdown ([document], kept in [sources]). */
    constructor(
        responseId: String,
        parentResponseId: String?,
        message: String,
        attachments: List<FileAttachment>,
        document: mdmodel.MarkdownNode?,
    ) : this(responseId, parentResponseId, message, attachments, listOfNotNull(document))

    /** The message's text ([message]), its files and its id, under the names the chat controller reads them by. */
    fun text(): String = message

    fun attachments(): List<FileAttachment> = attachments

    fun responseId(): String = responseId

    /** Its id and text under the names the chat's event handler reads them by. */
    val id: String get() = responseId
    val text: String get() = message

    /** The message's text, as the query an edit puts back into the input. */
    val query: String get() = message
}
