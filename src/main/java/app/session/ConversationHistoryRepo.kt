/*
 * Loads the user's conversation list in pages and forwards selection, pin and title changes to a
 * client obtained from ClientProvider, running each call on the injected coroutine context. Page
 * loads go through listConversations, which keeps requesting pages and appending filtered items
 * until a size threshold is met or the server stops returning a next-page token. The result
 * carries the last token, so a caller can pass it back to continue.
 */
package app.session

import app.content.DateFormatter
import app.core2.ClientProvider
import auth.EntitySpan
import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import com.google.android.gms.internal.measurement.n2_2
import pellevo.ChatClient
import pellevo.ListConversationsRequest
import pellevo.ListConversationsResponse
import history.ConversationHistoryItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import logging.LogLevel
import logging.Logger2 as LogRegistry
import conversation.ConversationId
import result.Failure
import result.Result2 as Outcome
import result.Success

class ConversationHistoryRepo(
    private val auth: EntitySpan,
    private val clientProvider: ClientProvider,
    private val callOptions: FeedbackReporter,
    private val channel: AuthInitUseCase,
    private val converter: DateFormatter,
    private val context: CoroutineContext,
) : ConversationComponent {

    /**
     * Loads without a pinned filter, the same as the overload below with pinned null.
     */
    @Suppress("InjectDispatcher")
    override suspend fun loadPage(pageToken: String?): Outcome<PageResult> =
        withContext(context) {
            listConversations(pageToken, null, emptyList())
        }

    /** The same page, of the pinned conversations only ([pinned] true), the unpinned ones (false) or all (null). */
    @Suppress("InjectDispatcher")
    override suspend fun loadPage(pageToken: String?, pinned: Boolean?): Outcome<PageResult> =
        withContext(context) {
            listConversations(pageToken, pinned, emptyList())
        }

    @Suppress("InjectDispatcher")
    override suspend fun updateSelection(id: ConversationId): Outcome<Unit> =
        withContext(context) {
            // Only this call passes auth to the client; the pin and title calls send just the id
            // and value.
            clientProvider.client().updateSelection(auth, id)
        }

    @Suppress("InjectDispatcher")
    override suspend fun setPinned(id: ConversationId, pinned: Boolean): Outcome<Unit> =
        withContext(context) {
            clientProvider.client().setStarred(id, pinned)
        }

    @Suppress("InjectDispatcher")
    override suspend fun updateTitle(id: ConversationId, title: String): Outcome<Unit> =
        withContext(context) {
            clientProvider.client().updateTitle(id, title)
        }

    // Fetches pages until enough items are collected or no next page token is returned.
    private suspend fun listConversations(
        pageToken: String?,
        pinned: Boolean?,
        accumulated: List<ConversationHistoryItem>,
    ): Outcome<PageResult> {
        var token = pageToken
        var acc = accumulated

        while (true) {
            // True only on a fresh first load with a null token; that request asks for 15 items,
            // and every resumed or follow-up request asks for 60.
            val endOfList = token == null && acc.isEmpty()
            val maxCount = if (endOfList) 15 else 60

            val client = clientProvider.client()
            // The lambda builds the request from the current token and pinned filter; the outcome
            // is handled as Failure or Success below.
            val out = n2_2.A0(client, channel, callOptions, "list_conversations") { api: ChatClient ->
                api.ListConversations().execute(
                    ListConversationsRequest(page_size = maxCount, page_token = token, starred = pinned)
                )
            }
            when (out) {
                is Failure -> return out
                is Success -> {
                    val response = out.value
                    val sinks = LogRegistry.sinksFor(LogLevel.Debug)
                    // The message is built only when sinksFor returns sinks for Debug.
                    if (sinks != null) {
                        val size = response.conversations.size
                        val message = "ConversationGrpcGrokHistoryRepo: pinned=$pinned, size=$size"
                        for (sink in sinks) {
                            sink.log(null, message, null)
                        }
                    }

                    val responseToken = response.next_page_token
                    // Items are also filtered here, so a page can add fewer items than the server
                    // returned.
                    val filtered = response.conversations
                        .filter { conversation ->
                            pinned == null || conversation.starred == pinned
                        }

                    val mapped = filtered.map { conversation ->
                        ConversationHistoryItem.fromConversation(conversation, converter)
                    }
                    // Each later page is placed after the items already collected: with acc [a,
                    // b] and mapped [c], acc becomes [a, b, c].
                    acc = acc + mapped

                    // Example: with pinned true on a first load, maxCount is 15. A page of 15 with
                    // 10 starred and token t leaves acc at 10, so the loop continues with t.
                    // maxCount is now 60, and loading stops at 60 items or a null token.
                    if (acc.size >= maxCount || responseToken == null) {
                        // The returned token is the one from the last response, and it is null
                        // once the list is exhausted.
                        return Success(PageResult(responseToken, acc))
                    }
                    token = responseToken
                }
            }
        }
    }
}
