package app.session

import conversation.ConversationId
import result.Result2

/**
 * The conversation history's repository: pages of the user's conversations (newest first), and
 * the changes made from the history list: delete, pin or unpin, rename.
 */
interface ConversationComponent {
    /** The page after [pageToken] (the first page when null). */
    suspend fun loadPage(pageToken: String?): Result2<PageResult>

    /** The page of the pinned conversations only ([pinned] true), of the others (false) or of all (null). */
    suspend fun loadPage(pageToken: String?, pinned: Boolean?): Result2<PageResult>

    /** Deletes the conversation [id] (it moves to the recently deleted ones). */
    suspend fun updateSelection(id: ConversationId): Result2<Unit>

    suspend fun setPinned(id: ConversationId, pinned: Boolean): Result2<Unit>

    suspend fun updateTitle(id: ConversationId, title: String): Result2<Unit>
}
