package app.session

import result.Result2

/**
 * What a history list asks of the conversation history's [repository]: pages (newest first),
 * and the pin, delete and rename changes, whose results come back as [app.util.Result2].
 */
class UseCase(
    private val repository: ConversationComponent,
    private val pinned: suspend () -> Boolean? = { null },
) {
    /**
     * The page after [cursor] (the first page when null) of the list's conversations: the pinned
     * ones, the others, or all of them, as [pinned] says; its value is a [HistoryPage].
     */
    suspend fun execute(cursor: String?): Result2<Any> = repository.loadPage(cursor, pinned())

    suspend fun setPinned(id: ConversationId, pinned: Boolean): app.util.Result2<Unit> = repository.setPinned(id, pinned).toChange()

    suspend fun deleteConversation(id: ConversationId): app.util.Result2<Unit> = repository.updateSelection(id).toChange()

    suspend fun renameConversation(id: ConversationId, title: String): app.util.Result2<Unit> = repository.updateTitle(id, title).toChange()

    private fun Result2<Unit>.toChange(): app.util.Result2<Unit> = when (this) {
        is result.Success -> app.util.Result2.Success(value)
        is result.Failure -> app.util.Result2.Failure(error)
    }
}
