package app.grok.recentlydeleted

import app.content.DateFormatter
import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.google.android.gms.internal.measurement.n2_2
import conversation.ConversationId
import history.ConversationMapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pellevo.ChatClient
import pellevo.DeleteConversationRequest
import pellevo.ListSoftDeletedConversationsRequest
import pellevo.RestoreSoftDeletedConversationRequest
import result.Failure
import result.Success

/**
 * The recently deleted conversations, listed a page at a time from the back end. A conversation is
 * restored or deleted for good; it shows as loading meanwhile and leaves the list once the back end
 * has done it (a failure leaves it as it was). Kept by the instance keeper, so it outlives the
 * screen; its work stops when it is destroyed.
 */
class RecentlyDeletedController(
    private val chatClient: () -> ChatClient,
    private val authInit: AuthInitUseCase?,
    private val reporter: FeedbackReporter,
    private val dateFormatter: DateFormatter,
    context: CoroutineContext,
) : InstanceKeeper.Instance {
    private val scope = CoroutineScope(context + SupervisorJob())
    private val _state = MutableStateFlow<RecentlyDeletedState>(RecentlyDeletedLoading)
    val state: StateFlow<RecentlyDeletedState> = _state.asStateFlow()
    private var loadJob: Job? = null

    init {
        loadMore()
    }

    /**
     * Loads the next page after what is shown (the first page when nothing is). Does nothing while
     * a page is loading or after the last one. A failed first page shows as failed; a failed later
     * page keeps what is shown.
     */
    fun loadMore() {
        if (loadJob?.isActive == true) return
        val shown = _state.value as? RecentlyDeletedData
        if (shown != null && !shown.canLoadMore) return
        val cursor = shown?.cursor
        loadJob = scope.launch {
            val page = n2_2.A0(chatClient(), authInit, reporter, "list_soft_deleted_conversations") { client: ChatClient ->
                client.ListSoftDeletedConversations().execute(
                    ListSoftDeletedConversationsRequest(page_size = PAGE_SIZE, page_token = cursor)
                )
            }
            _state.update { current ->
                when (page) {
                    is Failure -> current as? RecentlyDeletedData ?: RecentlyDeletedFailed
                    is Success -> {
                        val next = page.value.next_page_token?.ifEmpty { null }
                        val items = page.value.conversations.map { Item(ConversationMapper.fromConversation(it, dateFormatter)) }
                        RecentlyDeletedData((current as? RecentlyDeletedData)?.items.orEmpty() + items, next, next != null)
                    }
                }
            }
        }
    }

    /** Brings the conversation back to the history. */
    fun restore(id: ConversationId) = act(id, "restore_soft_deleted_conversation") { client ->
        client.RestoreSoftDeletedConversation().execute(RestoreSoftDeletedConversationRequest(conversation_id = id.value))
    }

    /** Deletes the conversation for good. */
    fun delete(id: ConversationId) = act(id, "delete_conversation") { client ->
        client.DeleteConversation().execute(DeleteConversationRequest(conversation_id = id.value))
    }

    private fun act(id: ConversationId, name: String, call: suspend (ChatClient) -> Unit) {
        markLoading(id, true)
        scope.launch {
            when (n2_2.A0(chatClient(), authInit, reporter, name, call)) {
                is Success -> _state.update { current ->
                    if (current is RecentlyDeletedData) current.copy(items = current.items.filterNot { it.historyItem.id == id }) else current
                }
                is Failure -> markLoading(id, false)
            }
        }
    }

    private fun markLoading(id: ConversationId, loading: Boolean) = _state.update { current ->
        if (current !is RecentlyDeletedData) current
        else current.copy(items = current.items.map { if (it.historyItem.id == id) it.copy(isLoading = loading) else it })
    }

    override fun onDestroy() = scope.cancel()

    private companion object {
        const val PAGE_SIZE = 30
    }
}
