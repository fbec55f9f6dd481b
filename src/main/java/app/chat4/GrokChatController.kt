/*
 * Runs one chat conversation. sendMessage shows the user's row at once and launches a streaming
 * call on the repository, and the stream's chunks come back through handleResult. Successful
 * chunks record the conversation and parent ids and go to applyResponse, which merges follow-up
 * suggestions and has the response handler rebuild the message list. Failures go first to the
 * retry policy, and only then become an error row. All screen state lives in one MutableStateFlow,
 * while one-off events go through a buffered channel. Each send, regenerate or clear cancels the
 * earlier jobs, and only the latest stream's end clears the loading flags.
 */
package app.chat4

import app.attachment.InputController
import app.conversation.ConversationRepository
import app.core2.CredentialStore
import app.data.ChatDataProvider
import app.feedback.AnalyticsEvent
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.grok.util2.isFinalResponse
import app.inject.DependencyProvider
import app.lifecycle.AttributeValue
import app.logging.LogLevel
import app.logging.Logger2
import app.model.ConversationId
import app.model.FileAttachment
import app.model.IdMasker
import app.pdf.PdfAttachmentMessage
import app.pdf.PdfErrorClassifier
import app.post.ResponseCallback
import result.Failure
import result.Result2
import result.Success
import app.selection.SelectionAction
import app.store.EditControls
import app.suggestions.SuggestionType as SuggestionType2
import chat.ChatStore
import chat.ImageMessageUpdater
import chat.ImagineResponseHandler
import chat.QueryMetaData
import com.google.android.gms.internal.measurement.O1
import pellevo.AddResponseResponse
import pellevo.CreateConversationAndRespondResponseChunk
import pellevo.Response
import java.net.URLDecoder
import kotlin.coroutines.CoroutineContext
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.plus
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Controller for Grok chat conversations.
 *
 * Sends messages, applies streamed responses and follow-up suggestions,
 * and keeps the conversation state.
 */
class GrokChatController(
    private val repository: ConversationRepository,
    val settings: InputController,
    val analytics: FeedbackReporter,
    private val exceptionMessageUtil: DependencyProvider,
    private val attachmentMessageUtil: DependencyProvider,
    private val callbacks: ConfigStore,
    private val uploader: ChatDataProvider,
    private val eventTracker: FeatureConfigRepository,
    val streamHandler: ChatState,
    ioDispatcher: CoroutineContext,
    private val pendingFiles: ImageMessageUpdater,
    private val uploadState: ChatStore,
    private val retryPolicy: RetryPolicy,
    private val responseStreamer: ImagineResponseHandler,
    credentials: CredentialStore,
) : AttributeValue {

    /**
     * Every coroutine of the controller runs in this scope, and onDestroy cancels it. After that,
     * any launch on it starts already cancelled, so the controller can't be used again.
     */
    val scope = CoroutineScope(ioDispatcher)
    /**
     * Holds the most recent job from either a send or a reload. reloadConversation checks it
     * before starting, and a regenerate or a new send cancels it first.
     */
    var responseJob: Job? = null
        private set
    /** The latest send's stream, which a reload replaces as [responseJob] without stopping it. */
    @Volatile private var streamJob: Job? = null

    /**
     * hasCredentials is fixed at construction. The feature-flag fetcher started in init may change
     * other fields of this state shortly afterwards.
     */
    private val _state = MutableStateFlow(
        ConversationState(hasCredentials = O1.u0(credentials))
    )
    val state: StateFlow<ConversationState> = _state.asStateFlow()

    /**
     * Events go to whoever collects events. With receiveAsFlow each event reaches only one
     * collector, and events wait in the buffer until someone collects them.
     */
    private val _events = Channel<Result2<*>>(Channel.BUFFERED)
    val events: Flow<Result2<*>> = _events.receiveAsFlow()

    init {
        Logger2.writersFor(LogLevel.Debug)?.let { writers ->
            val message = "init ${_state.value.conversationId}"
            for (writer in writers) {
                writer.debug("GrokChatController", message, null)
            }
        }
        // Feature flags are fetched in the background, so state may change shortly after
        // construction; they are read once listening for saved configs starts and again at each save (a fresh install's arrives after this).
        val flags = FeatureFlowFetcher(_state, eventTracker, settings, uploadState)
        // Every emission of saved restarts the flag fetch, so the state follows each saved config.
        // The collection lasts until scope is cancelled.
        scope.launch { eventTracker.saved.collect { flags.start() } }
    }

    suspend fun handleResult(chunk: Result2<*>) {
        // A failure goes to the retry policy first. When it takes the error and schedules
        // retryLastMessage, nothing is tracked or shown for this attempt.
        if (chunk is Failure) {
            if (retryPolicy.tryRetry(
                    _state.value.conversationId,
                    chunk.error,
                    { retryLastMessage() },
                )
            ) {
                return
            }
            // The error text is URL-decoded for analytics. For example, "bad%20input" becomes "bad
            // input", while a malformed escape such as "100%" throws inside runCatching and the
            // raw text is kept.
            val decoded = (chunk.error.message ?: chunk.message ?: "").let { raw -> runCatching { URLDecoder.decode(raw, "UTF-8") }.getOrDefault(raw) }
            analytics.trackTypedEvent(
                AnalyticsEvent.CHAT_MESSAGE_ERROR,
                mapOf("error" to decoded, "conversationID" to (_state.value.conversationId?.id ?: ""))
            )
            val errorItem = classifyError(chunk.error)
            // The error item is written into the message rows through row.withError, and loading
            // and streaming are then switched off. This read-modify-write of value isn't atomic
            // like update.
            val messages = EditControls.applyEdits(
                _state.value.messages,
                { row -> row.withError(errorItem) },
            )
            _state.value = _state.value.copy(
                messages = messages,
                isLoading = false,
                isStreaming = false,
            )
            return
        }
        if (chunk is Success<*>) {
            val data = chunk.value
            // The first chunk of a new conversation carries the server's conversation id. Later
            // sends need that id, and later errors use the id recorded here as their parent.
            if (data is CreateConversationAndRespondResponseChunk) {
                data.conversation?.let { conversation ->
                    _state.update { it.copy(conversationId = ConversationId(conversation.conversation_id)) }
                    Logger2.writersFor(LogLevel.Debug)?.let { writers ->
                        val message = "Conversation ID: ${conversation.conversation_id}"
                        for (writer in writers) {
                            writer.debug("GrokChatController", message, null)
                        }
                    }
                }
                // The response id becomes the parent of the next send or resend, so each chunk
                // that carries one moves parentResponseId forward.
                data.response?.model_response?.response_id?.let { id ->
                    _state.update { it.copy(parentResponseId = id) }
                    Logger2.writersFor(LogLevel.Debug)?.let { writers ->
                        val message = "Response ID: $id"
                        for (writer in writers) {
                            writer.debug("GrokChatController", message, null)
                        }
                    }
                }
                data.response?.let { applyResponse(it) }
            } else if (data is AddResponseResponse) {
                data.model_response?.response_id?.let { id ->
                    _state.update { it.copy(parentResponseId = id) }
                    Logger2.writersFor(LogLevel.Debug)?.let { writers ->
                        val message = "Response ID: $id"
                        for (writer in writers) {
                            writer.debug("GrokChatController", message, null)
                        }
                    }
                }
                applyResponse(data)
            }
        }
    }

    fun resendMessage(message: ResponseRef) {
        // The last row is dropped so the resent query doesn't show twice. sendMessage then adds a
        // fresh preview row for it.
        _state.value = _state.value.copy(
            messages = _state.value.messages.dropLast(1).toPersistentList()
        )
        sendMessage(
            query = message.text(),
            fileAttachments = message.attachments().toSet(),
            previousResponseId = _state.value.parentResponseId,
        )
    }

    fun sendMessage(
        query: String,
        fileAttachments: Set<FileAttachment> = emptySet(),
        previousResponseId: String? = null,
        conversationId: String? = null,
        isSearchEnabled: Boolean = false,
        isDeepSearch: Boolean = false,
        isImageMode: Boolean = false,
        suggestionsDisabled: Boolean = false,
        suggestionType: SuggestionType2? = null,
        isTemporary: Boolean = false,
    ) {
        // A null suggestionType is reported as "none" when suggestions are disabled and as
        // "excluded" otherwise. Each enum value maps to its own label.
        val suggestionUsed = when (suggestionType) {
            null -> if (suggestionsDisabled) "none" else "excluded"
            SuggestionType2.BING_SEARCH -> "bing"
            SuggestionType2.QUICK_ANSWER -> "quickAnswer"
            SuggestionType2.GROK_COMPLETION -> "grok"
        }
        // A user send starts a new retry count. Sends made through retryLastMessage also pass
        // through here.
        retryPolicy.attempts = 0
        analytics.trackTypedEvent(
            AnalyticsEvent.CHAT_MESSAGE_SENT,
            mapOf(
                "text" to query,
                "conversationId" to (state.value.conversationId?.id ?: ""),
                "suggestionUsed" to suggestionUsed,
            )
        )
        // Query metadata is reset for the new send.
        uploadState.metadata = QueryMetaData()
        // An image answer that ended without its final response (failed or stopped) leaves its images and routing behind.
        pendingFiles.images.clear()
        pendingFiles.isStreaming = false
        // Only one response stream runs at a time. Starting a send cancels any earlier one, whose end no longer ends this send.
        streamJob?.cancel()
        streamJob = null
        responseJob?.cancel()
        _state.update { it.copy(isLoading = true, suggestions = persistentSetOf(), isStreaming = true) }

        // Attachments without a remote id fall back to their local content URI
        val maskedIds = fileAttachments
            .mapNotNull { attachment ->
                attachment.remoteUrl()
                    ?: if (attachment.localUri().startsWith("content://")) {
                        IdMasker(attachment.localUri())
                    } else null
            }
            .toSet()

        // The request body carries the query text and the attachment ids. defaultQuery swaps in a
        // placeholder text when the query is blank but attachments exist.
        val responseObj = AddResponseResponse(
            model_response = Response(
                message = defaultQuery(query, maskedIds),
                attachment_ids = maskedIds.map { it.maskedId },
            )
        )
        // The user's message shows at once, under the local id, until the server's own turn replaces it.
        if (query.isNotBlank() || fileAttachments.isNotEmpty()) {
            // The preview is skipped when there is neither text nor attachments. A regenerate,
            // which sends an empty query with no files, therefore adds no row of its own.
            val preview = PreviewMessage(message = responseObj.model_response!!.message, attachments = fileAttachments.toList())
            _state.update { it.copy(messages = it.messages + MessageUpdate(java.util.UUID.randomUUID().toString(), preview)) }
        }
        // The repository reports streamed chunks back to this controller through the two callback
        // objects built from it.
        responseJob = scope.launch {
            repository.streamResponse(
                conversationId = conversationId,
                addResponse = responseObj,
                previousResponseId = previousResponseId,
                forceImageGeneration = isImageMode,
                isIncognito = isTemporary,
                disableSearch = !isSearchEnabled,
                isDeepSearch = isDeepSearch,
                onMetadata = ResponseCallback(this@GrokChatController),
                onFinish = ResponseHandlerLambda(this@GrokChatController, 1),
            )
        }
        // The stream has ended, answered, failed or stopped; one a newer send replaced leaves that send's state alone.
        val job = responseJob.also { streamJob = it }
        // The identity check matters when sends overlap. If send A is replaced by send B, A's
        // completion finds streamJob null or equal to B, so B's loading flags stay as they are.
        job?.invokeOnCompletion { _state.update { if (streamJob === job) it.copy(isLoading = false, isStreaming = false) else it } }
    }

    suspend fun classifyError(error: Throwable): ErrorItem {
        // The parent id falls back to the last row's user message id, then to an empty string.
        val parentId = _state.value.parentResponseId
            ?: (_state.value.messages.lastOrNull()?.preview?.responseId ?: "")
        val title = (exceptionMessageUtil.get() as PdfErrorClassifier).title(error)
        val message = (exceptionMessageUtil.get() as PdfErrorClassifier).message(error)
        val iconRes = (exceptionMessageUtil.get() as PdfErrorClassifier).iconRes(error)
        // The checks run in order, so an error that needs an upgrade gets UPGRADE even if it is
        // also retryable. An error that matches none of them has no action.
        val action = when {
            (exceptionMessageUtil.get() as PdfErrorClassifier).requiresUpgrade(error) -> RetryKind.UPGRADE
            (exceptionMessageUtil.get() as PdfErrorClassifier).requiresLogin(error) -> RetryKind.LOGIN
            (exceptionMessageUtil.get() as PdfErrorClassifier).isRetryable(error) -> RetryKind.RETRY
            else -> null
        }
        return ErrorItem(
            title = title,
            message = message,
            parentResponseId = parentId,
            action = action,
            iconRes = iconRes,
        )
    }

    /**
     * For example, a blank text with one attachment gives the attachment message text, a blank
     * text with no attachments stays blank, and any non-blank text is sent unchanged.
     */
    fun defaultQuery(text: String, attachments: Set<IdMasker>): String =
        if (text.isBlank() && attachments.isNotEmpty()) {
            (attachmentMessageUtil.get() as PdfAttachmentMessage).text()
        } else {
            text
        }

    fun reloadConversation(conversationId: String, responseId: String?, isImageGeneration: Boolean) {
        // A reload is skipped only while a job is active and the state is still loading. A
        // finished or idle job lets it run.
        if (responseJob?.isActive == true && state.value.isLoading) return
        Logger2.writersFor(LogLevel.Info)?.let { writers ->
            val message = "Reload conversation: $conversationId"
            for (writer in writers) {
                writer.info(null, "GrokChatController", message)
            }
        }
        // The reload replaces responseJob but leaves streamJob alone, so a running stream's
        // completion still clears the loading flags.
        responseJob = scope.launch {
            FetchConversation(conversationId, responseId, isImageGeneration, _state, repository, streamHandler, settings)()
        }
    }

    fun regenerateResponse(
        previousResponseId: String,
        conversationId: String?,
        isImageGeneration: Boolean,
        isDeepSearch: Boolean,
    ) {
        responseJob?.cancel()
        val messages = _state.value.messages
        // If no message matches, index is -1 and the next step drops every message.
        val index = messages.indexOfFirst { it.responseRef().responseId() == previousResponseId }
        // Keep messages up to and including the one being regenerated from
        val trimmed = EditControls.applyEdits(
            messages.dropLast(messages.size - (index + 1)).toPersistentList(),
            SelectionAction(4),
        )
        _state.update { it.copy(messages = trimmed, isLoading = true, isStreaming = true) }
        // The regenerate goes out as an empty send. That adds no preview row, and the server
        // answers again from previousResponseId.
        sendMessage(
            query = "",
            fileAttachments = emptySet(),
            previousResponseId = previousResponseId,
            conversationId = conversationId,
            isImageMode = isImageGeneration,
            isDeepSearch = isDeepSearch,
        )
    }

    fun retryLastMessage() {
        // This needs at least one message, because last() throws on an empty list.
        val media = _state.value.messages.last().responseRef()
        analytics.trackTypedEvent(AnalyticsEvent.CHAT_REGENERATE_FAILED_MESSAGE_PRESSED)
        // A row with a real server id is regenerated from that id. A row still under the local
        // default id never reached the server, so it is sent again instead.
        if (media.responseId().isNotBlank() && media.responseId() != "local_default_user_message_id") {
            regenerateResponse(media.responseId(), null, false, false)
        } else if (media.attachments().isEmpty()) {
            resendMessage(media)
        } else {
            // The upload is launched and not awaited, so resendMessage starts right away.
            scope.launch {
                settings.uploadAttachments(media.attachments())
            }
            resendMessage(media)
        }
    }

    fun clearConversation() {
        _state.update {
            it.copy(
                messages = persistentListOf(),
                conversationId = null,
                parentResponseId = null,
                isLoading = false,
                suggestions = persistentSetOf(),
                isStreaming = false,
            )
        }
        // Both jobs are cancelled after the state reset. Their completion handlers then find
        // nothing left to clear.
        streamJob?.cancel()
        responseJob?.cancel()
        uploadState.metadata = QueryMetaData()
        // Leftover image state is cleared here, just as sendMessage clears it before each send.
        pendingFiles.images.clear()
        pendingFiles.isStreaming = false
    }

    fun updateMessage(message: MessageUpdate, transform: (MessageUpdate) -> MessageUpdate) {
        // Matching is by id, so every row that shares the given message's id is transformed. A
        // message with no matching row leaves the list unchanged.
        _state.update { current ->
            current.copy(
                messages = current.messages.map { if (it.id() == message.id()) transform(it) else it }
                    .toPersistentList()
            )
        }
    }

    suspend fun applyResponse(response: AddResponseResponse) {
        // The suggestions are worked out from a snapshot taken before the update below. Concurrent
        // changes to state.suggestions are overwritten by allSuggestions.
        var suggestions: Set<FollowUp> = _state.value.suggestions
        val willThinkLong = response.ui_layout?.will_think_long
        val steerModelId = response.ui_layout?.steer_model_id

        if (isFinalResponse(response)) {
            // Once the answer is final, quick-answer follow-ups no longer apply and are removed.
            // Suggestions of other types stay.
            suggestions = suggestions.filter { it.type != QueryType.QUICK_ANSWER }.toSet()
        }
        // The whole answer has come, which ends a run of retried failures.
        if (response.model_response != null) retryPolicy.answered()

        val responseSuggestions: Set<FollowUp> =
            response.follow_up_suggestions?.suggestions?.map { FollowUp(it) }?.toSet() ?: emptySet()

        var steerSuggestion: Set<FollowUp> = emptySet()
        if (steerModelId != null && willThinkLong != null) {
            // When the model will think long, a quick-answer offer is made. Otherwise a
            // think-harder offer is made, and both use the steer model id.
            val queryType = if (willThinkLong) QueryType.QUICK_ANSWER else QueryType.THINK_HARDER
            steerSuggestion = setOf(
                FollowUp(content = null, type = queryType, modelId = steerModelId)
            )
        }

        // Suggestions are combined as a set, so equal FollowUp values from the old list, the steer
        // offer and the response show only once.
        val allSuggestions = persistentSetOf<FollowUp>() + (suggestions + steerSuggestion + responseSuggestions)

        _state.update { current ->
            val isLoading = current.isLoading && !response.is_soft_stop
            val updatedMessages = responseStreamer.handleResponse(
                current.conversationId?.id,
                current.isWeatherCardEnabled,
                current.isFinanceCardEnabled,
                current.isSportsCardEnabled,
                current.isPlacesCardEnabled,
                current.isImageGenerationCardEnabled,
                current.isChartJsEnabled,
                current.isMemoryCardEnabled,
                current.messages,
                response,
                ResponseCallback(this@GrokChatController),
                ResponseHandlerLambda(this@GrokChatController, 1),
            )
            // When the handler returns null, the current messages are kept.
            current.copy(
                messages = updatedMessages?.toPersistentList() ?: current.messages,
                isLoading = isLoading,
                suggestions = allSuggestions,
            )
        }
    }

    /**
     * The model is thinking ([loading]) or its answer's words have begun. This is told while a
     * response is applied inside a state update, so the change is made after it: changing the
     * state within that update would make it run again and apply the response twice.
     */
    fun setLoading(loading: Boolean) {
        // The update runs in a later coroutine, so the loading flag may lag the applied response
        // for a moment.
        scope.launch { _state.update { it.copy(isLoading = loading) } }
    }

    /** Reports [event] to the chat's [events] collector. */
    fun reportEvent(event: Result2<*>) {
        // trySend doesn't suspend. When the buffer is full, the event is dropped and the failed
        // result is ignored.
        _events.trySend(event)
    }

    /** The chat's state and its config store, under the names the chat's event handler reads them by. */
    val stateFlow: StateFlow<ConversationState> get() = state
    /**
     * This hands out write access to the whole conversation state, so whoever holds it can change
     * it without going through this controller.
     */
    val mutableState: MutableStateFlow<ConversationState> get() = _state
    val stateStore: ConfigStore get() = callbacks

    /** Feedback on a response is tracked with this controller's [analytics]. */
    val feedbackTracker: GrokChatController get() = this

    /** Texts from a response's cards for the chat page to open ([AnswerTextEmitter], [CityTextEmitter]). */
    val eventChannel = Channel<ItemLambda>(Channel.BUFFERED)

    /** A citation [response] (its card id) tapped in [citations]' answer. */
    suspend fun emitAnswerText(response: String, citations: MessageUpdate) = AnswerTextEmitter(citations, response, this)

    /** A city [response] (its card id) tapped in [trigger]'s answer. */
    suspend fun emitCityText(response: String, trigger: MessageUpdate) = CityTextEmitter(trigger, response, this)

    /** A DICOM attachment has no viewer here: the chat reports that it can't be opened. */
    fun openDicom(attachment: attachments.FileAttachment) {
        // The reported failure names the file, or its URL when there is no file name.
        reportEvent(Failure("Can't open ${attachment.fileName ?: attachment.url}", UnsupportedOperationException("dicom")))
    }

    /** Asks for access to the conversation [conversationId] by opening it again. */
    fun accessWaitlist(conversationId: String) {
        // A reload started while a send is still loading is skipped by reloadConversation's guard.
        reloadConversation(conversationId, null, false)
    }

    override fun onDestroy() {
        // This cancels every job the controller launched, including the stream and the
        // feature-flag collector.
        scope.cancel()
    }
}
