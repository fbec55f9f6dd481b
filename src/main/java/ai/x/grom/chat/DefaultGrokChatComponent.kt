package ai.x.grom.chat

import app.chat2.ChatState
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import app.core2.collectGrpcStream
import auth.AuthInitUseCase
import chat.ImagineResponseHandler
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Message
import kotlinx.coroutines.flow.FlowCollector
import pellevo.CreateConversationAndRespondResponseChunk
import result.Failure
import result.Success
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.collections.immutable.toPersistentSet
import app.media.ResponseKey
import kotlinx.coroutines.launch
import pellevo.AddResponseRequest
import pellevo.AddResponseResponse
import pellevo.ChatClient
import pellevo.CreateConversationAndRespondRequest
import pellevo.ListResponsesRequest
import pellevo.Response

/**
 * The chat page backed by the back end's chat service: a prompt in a new chat creates the
 * conversation and streams the first answer; later prompts continue the open conversation from
 * its last turn. The answer grows token by token in [stateFlow] until the final model response
 * replaces it (an image answer shows its images as they stream, through [imagine]); cancelling
 * [responseJob] leaves the answer as far as it got. With the user graph's [controller], the controller
 * does all of this and keeps the drawn rows; [stateFlow] then mirrors its conversation.
 */
class DefaultGrokChatComponent(
    private val client: ChatClient,
    override val analytics: FeedbackReporter,
    private val scope: CoroutineScope,
    /** Signs in before a stream when the credentials are missing or expired (none: as they are). */
    private val authInit: AuthInitUseCase? = null,
    /** The user graph's image handler, which an image answer's chunks go through (none: images are not streamed). */
    private val imagine: ImagineResponseHandler? = null,
    /** The user graph's chat controller, which then sends, reloads, streams and keeps the drawn rows (none: this page's own stream). */
    val controller: app.chat4.GrokChatController? = null,
) : GrokChatComponent {

    override val stateFlow = MutableStateFlow(ChatState())

    override val state: kotlinx.coroutines.flow.StateFlow<ChatUiState> =
        controller?.let { MappedStateFlow(it.state, ::rowsOf) } ?: MappedStateFlow(stateFlow) { ChatUiState.of(it, json.JsonSettings) }

    override val toastMessages = MutableSharedFlow<String>(extraBufferCapacity = 8)

    override var onEditMessage: ((Any?) -> Unit)? = null

    override var responseJob: Job? = null
        get() = controller?.responseJob ?: field
        private set

    init {
        // The controller's conversation, streaming flag and turns, mirrored for the page's readers; its failures are toasts.
        controller?.let { c ->
            scope.launch { c.state.map { Triple(it.conversationId?.id, it.isStreaming, it.messages) }.distinctUntilChanged().collect { (id, streaming, rows) -> mirror(id, streaming, rows) } }
            scope.launch { c.events.collect { (it as? Failure)?.let { failure -> toastMessages.tryEmit(failure.detail.orEmpty()) } } }
        }
    }

    /** The job of the latest prompt's answer. */
    @Volatile
    private var streamJob: Job? = null

    override suspend fun conversationStarters(): List<String> = client.GetConversationStarters().execute(Unit).starters

    override fun sendMessage(
        query: String,
        attachments: Set<String>,
        editParentResponseId: String?,
        isTemporaryChatMode: Boolean,
        isEditingImage: Boolean,
        messageOption: String?,
        messageFlag: Boolean,
    ) {
        controller?.let { c ->
            val current = c.state.value
            // An edit replaces the edited message and what follows it.
            val edited = current.messages.indexOfFirst { it.preview.responseId == editParentResponseId }
            if (editParentResponseId != null && edited >= 0) c.mutableState.update { it.copy(messages = it.messages.take(edited).toPersistentList()) }
            stateFlow.update { it.copy(isTemporaryChatMode = isTemporaryChatMode) }
            return c.sendMessage(
                query, attachments.map { app.model.FileAttachment(uri = it, remoteId = it) }.toSet(), editParentResponseId ?: current.parentResponseId,
                current.conversationId?.id, isTemporary = isTemporaryChatMode,
            )
        }
        val conversationId = stateFlow.value.conversationId
        analytics.trackTypedEvent(
            AnalyticsEvent.CHAT_MESSAGE_SENT,
            mapOf("conversationId" to (conversationId ?: "")),
            null,
        )
        // Only one answer streams at a time: a new prompt stops the previous one.
        responseJob?.cancel()
        stateFlow.update { it.copy(isStreaming = true, isTemporaryChatMode = isTemporaryChatMode, imageRows = null, followUps = kotlinx.collections.immutable.persistentListOf()) }
        resetImages()
        val job = scope.launch {
            // The app's gRPC stream wrapper sends the one request (signing in first), tracks the
            // call and hands on each answer; a failed stream ends as a toast.
            val results = FlowCollector<Any?> { result ->
                when (val chunk = (result as? Success<*>)?.value) {
                    is CreateConversationAndRespondResponseChunk -> {
                        chunk.conversation?.let { c -> stateFlow.update { it.copy(conversationId = c.conversation_id) } }
                        chunk.response?.let { apply(it); applyImages(it) }
                    }
                    is AddResponseResponse -> { apply(chunk); applyImages(chunk) }
                    else -> (result as? Failure)?.let { toastMessages.tryEmit(it.detail.orEmpty()) }
                }
            }
            run {
                if (conversationId == null) {
                    collectGrpcStream(analytics, "chat", authInit, { (it as ChatClient).CreateConversationAndRespond() as GrpcStreamingCall<Message<*, *>, *> }, client, this, CreateConversationAndRespondRequest(message = query), results)
                } else {
                    val parent = editParentResponseId ?: stateFlow.value.messages.lastOrNull()?.response_id
                    collectGrpcStream(analytics, "chat", authInit, { (it as ChatClient).AddResponse() as GrpcStreamingCall<Message<*, *>, *> }, client, this,
                        AddResponseRequest(
                            conversation_id = conversationId,
                            message = query,
                            parent_response_id = parent,
                            file_attachments = attachments.toList(),
                        ),
                        results,
                    )
                }
            }
        }
        responseJob = job
        streamJob = job
        // The stream ends however the job ends, even when it is stopped before it starts; a stream
        // replaced by a newer prompt leaves the newer one's state alone.
        job.invokeOnCompletion { if (streamJob === job) stateFlow.update { it.copy(isStreaming = false, isEditing = false) } }
    }

    override fun reloadConversation(conversationId: String, responseId: String?, isImageGeneration: Boolean) {
        controller?.let { return it.reloadConversation(conversationId, responseId, isImageGeneration) }
        // A reload waits for nothing: it replaces a stream still running for another conversation.
        responseJob?.cancel()
        responseJob = scope.launch {
            val turns = client.ListResponses().execute(ListResponsesRequest(conversation_id = conversationId)).responses
            resetImages()
            stateFlow.update { it.copy(conversationId = conversationId, messages = turns.toPersistentList(), imageRows = null, followUps = kotlinx.collections.immutable.persistentListOf()) }
        }
    }

    /**
     * Hands [chunk] to the image handler when it starts an image answer (an aurora or flux query,
     * or attached images) or one is streaming: the rows it gives, with the images' progress, are
     * shown until the final response ends the image answer. A moderated image is told as a toast.
     */
    private suspend fun applyImages(chunk: AddResponseResponse) {
        val handler = imagine ?: return
        val type = chunk.query_action?.type
        if (type != "aurora" && type != "flux" && (chunk.image_attachment_info?.image_attachment_count ?: 0) <= 0 && !handler.state.isStreaming) return
        val current = stateFlow.value
        val rows = current.imageRows ?: ChatUiState.of(current, json.JsonSettings).messages
        val updated = handler.handleResponse(current.conversationId, true, true, true, true, true, true, false, rows, chunk, { toastMessages.tryEmit("image moderated") }, {})
        stateFlow.update { it.copy(imageRows = if (handler.state.isStreaming) updated?.toPersistentList() else null) }
    }

    /** A new answer or a loaded conversation starts with no image answer streaming. */
    private fun resetImages() {
        val images = imagine?.state ?: return
        images.images.clear()
        images.isStreaming = false
    }

    /** Folds one streamed chunk into the message list: the user's turn, a token of the answer, or the final answer. */
    private fun apply(chunk: AddResponseResponse) {
        // The answer's follow-up prompts, offered under it once it is done.
        chunk.follow_up_suggestions?.let { f -> stateFlow.update { it.copy(followUps = f.suggestions.map { s -> s.label }.filter { l -> l.isNotBlank() }.toPersistentList()) } }
        val user = chunk.user_response
        val model = chunk.model_response
        val token = chunk.token
        stateFlow.update { state ->
            val messages = state.messages
            val updated = when {
                user != null -> messages + user
                model != null -> replaceOrAdd(messages, model)
                token != null -> {
                    val current = messages.lastOrNull()?.takeIf { it.response_id == chunk.response_id }
                        ?: Response(response_id = chunk.response_id, sender = "assistant")
                    // A thinking token grows the answer's trace; the first answer token after it
                    // ends the thinking time.
                    val now = java.time.Instant.now()
                    val growing = if (chunk.is_thinking) {
                        current.copy(thinking_trace = current.thinking_trace + token, thinking_start_time = current.thinking_start_time ?: now)
                    } else {
                        current.copy(message = current.message + token, thinking_end_time = current.thinking_end_time ?: current.thinking_start_time?.let { now })
                    }
                    replaceOrAdd(messages, growing)
                }
                else -> messages
            }
            state.copy(messages = updated.toPersistentList())
        }
    }

    private fun replaceOrAdd(messages: List<Response>, response: Response): List<Response> =
        if (messages.lastOrNull()?.response_id == response.response_id) messages.dropLast(1) + response else messages + response

    /** The controller's [state] as the chat screen draws it: its rows, the streaming answer and the offered follow-ups. */
    private fun rowsOf(state: app.chat4.ConversationState): ChatUiState {
        val streaming = if (state.isStreaming) state.messages.lastOrNull()?.content?.id else null
        return ChatUiState(
            messages = state.messages,
            isLoading = state.isStreaming,
            activeResponseId = streaming?.let(::ResponseKey),
            followUpSuggestions = state.suggestions.filter { it.type == app.chat4.QueryType.QUERY }.mapNotNull { it.suggestion?.label }.toPersistentSet(),
        )
    }

    /** Writes the controller's conversation [id], [streaming] flag and [rows] (as turns) into [stateFlow]; an edit ends with its stream. */
    private fun mirror(id: String?, streaming: Boolean, rows: List<app.chat4.MessageUpdate>) = stateFlow.update { state ->
        val turns = rows.flatMap { row ->
            listOfNotNull(
                Response(response_id = row.preview.responseId, message = row.preview.message, sender = "human"),
                row.content?.let { Response(response_id = it.id.orEmpty(), message = it.text, sender = "assistant") },
            )
        }
        state.copy(conversationId = id, isStreaming = streaming, isEditing = state.isEditing && streaming, messages = turns.toPersistentList())
    }

    /** This page's chat part (the page itself), as the chat's resume job reloads it. */
    val chatComponent: GrokChatComponent get() = this

    /** The voice mode beside this chat, once the page has one; none counts as not connected. */
    var voiceComponent: app.chat4.ChatVoiceComponent? = null
}
