package app.chat4

/**
 * One row of the chat list: the user's message ([preview]), the model's answer to it ([content]),
 * the error notice shown under it with its retry ([error]), what the conversation attaches to its
 * first row ([metadata], the scheduled task when loaded from history) and whether the answer was
 * stopped by the rate limit ([rateLimited]). [id] keys the row in the list.
 */
data class MessageUpdate(
    val id: String,
    val preview: PreviewMessage,
    val content: AnimatedContentState? = null,
    val error: ErrorItem? = null,
    val metadata: Any? = null,
    val rateLimited: Boolean = false,
    val retrying: Boolean = false,
    val isExpanded: Boolean = false,
    val feedback: ResponseFeedback? = null,
    val submittedElementId: String? = null,
) {
    /** The row's answer and user message, and its own view state ([isExpanded]), under the names the chat's event handler reads them by. */
    val response: AnimatedContentState? get() = content
    val query: PreviewMessage get() = preview
    val uiState: MessageUpdate get() = this

    /** The cards of the row's answer, looked up by key ([AnswerTextEmitter], [CityTextEmitter]). */
    val parser: MessageCards? get() = content?.let { MessageCards(it.cards) }

    /** The properties sent with the analytics events of this row's actions. */
    fun analyticsProperties(): Map<String, Any?> =
        mapOf("response_id" to (content?.id ?: ""), "query_id" to preview.responseId)

    /** The model's answer ([content]), under the names the chat's update lambdas read it by. */
    val current: AnimatedContentState? get() = content
    val lastMessage: AnimatedContentState? get() = content
    val animated: AnimatedContentState? get() = content

    /** The row's key, its answer and its user's message, under the names the chat controller reads them by. */
    fun id(): String = id

    fun animatedContent(): AnimatedContentState? = content

    fun responseRef(): PreviewMessage = preview

    companion object {
        /**
         * [copy] in its compiled form: a set bit of [mask] keeps the row's own value (bit 0 id,
         * always kept; bit 1 preview, bit 2 content, bit 3 error, bit 4 metadata, bit 5
         * rateLimited), a clear bit takes the argument, null included (a row always keeps a
         * preview, so a null one keeps the row's).
         */
        @JvmStatic
        fun copyWith(
            row: MessageUpdate,
            preview: PreviewMessage?,
            content: AnimatedContentState?,
            error: ErrorItem?,
            metadata: Any?,
            rateLimited: Boolean?,
            mask: Int,
        ): MessageUpdate = row.copy(
            preview = if (mask and 2 != 0) row.preview else preview ?: row.preview,
            content = if (mask and 4 != 0) row.content else content,
            error = if (mask and 8 != 0) row.error else error,
            metadata = if (mask and 16 != 0) row.metadata else metadata,
            rateLimited = if (mask and 32 != 0) row.rateLimited else rateLimited ?: false,
        )
    }
}
