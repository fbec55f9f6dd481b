package ai.x.grom.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.chat2.ChatState
import app.share.ShareChooser
import app.feedback.FeedbackReporter
import result.Failure
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.collections.immutable.toPersistentSet
import app.media.ResponseKey
import kotlinx.coroutines.launch
import pellevo.ChatClient
import pellevo.Response

/**
 * The chat page, run by the user graph's [controller]: a prompt in a new chat creates the
 * conversation and streams the first answer; later prompts continue the open conversation from
 * its last turn. The controller keeps the drawn rows ([state]); [stateFlow] mirrors its
 * conversation for the page's readers; cancelling [responseJob] leaves the answer as far as it got.
 */
class DefaultGrokChatComponent(
    private val client: ChatClient,
    override val analytics: FeedbackReporter,
    private val scope: CoroutineScope,
    /** The user graph's chat controller, which sends, reloads, streams and keeps the drawn rows. */
    val controller: app.chat4.GrokChatController,
) : GrokChatComponent {

    override val stateFlow = MutableStateFlow(ChatState())

    override val state: kotlinx.coroutines.flow.StateFlow<ChatUiState> = MappedStateFlow(controller.state, ::rowsOf)

    override val toastMessages = MutableSharedFlow<String>(extraBufferCapacity = 8)

    override var onEditMessage: ((Any?) -> Unit)? = null

    override val responseJob: Job? get() = controller.responseJob

    init {
        // The controller's conversation, streaming flag and turns, mirrored for the page's readers; its failures, and a
        // conversation that could not be opened (told on its chat state's events), are toasts.
        scope.launch { controller.state.map { Triple(it.conversationId?.id, it.isStreaming, it.messages) }.distinctUntilChanged().collect { (id, streaming, rows) -> mirror(id, streaming, rows) } }
        scope.launch { controller.events.collect { (it as? Failure)?.let { failure -> toastMessages.tryEmit(failure.detail.orEmpty()) } } }
        scope.launch { controller.streamHandler.events.collect { (it as? Failure)?.let { failure -> toastMessages.tryEmit(failure.detail.orEmpty()) } } }
        // What the controller hands the page from an answer: a citation's address opens, a shared response's address goes to the share sheet.
        scope.launch { controller.eventChannel.receiveAsFlow().collect { item -> chatEvents?.context?.let { open(it, item) } } }
    }

    /** Shares [item]'s text through the system's share sheet, or opens it as an address. */
    private fun open(context: Context, item: app.chat4.ItemLambda) =
        if (item.share) ShareChooser(context).shareText(item.text)
        else context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.text)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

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
        val current = controller.state.value
        // An edit replaces the edited message and what follows it: the new prompt follows what the edited one followed.
        val edited = current.messages.indexOfFirst { it.preview.responseId == editParentResponseId }
        val editing = editParentResponseId != null && edited >= 0
        if (editing) controller.mutableState.update { it.copy(messages = it.messages.take(edited).toPersistentList()) }
        stateFlow.update { it.copy(isTemporaryChatMode = isTemporaryChatMode) }
        controller.sendMessage(
            query, attachments.map { app.model.FileAttachment(uri = it, remoteId = controller.settings.uploadConfig.uploadedFiles[it]?.file_metadata_id) }.toSet(),
            if (editing) current.messages[edited].preview.parentResponseId else editParentResponseId ?: current.parentResponseId,
            current.conversationId?.id, isTemporary = isTemporaryChatMode,
        )
    }

    override fun reloadConversation(conversationId: String, responseId: String?, isImageGeneration: Boolean) =
        controller.reloadConversation(conversationId, responseId, isImageGeneration)

    /** The controller's [state] as the chat screen draws it: its rows, the streaming answer and the offered follow-ups. */
    private fun rowsOf(state: app.chat4.ConversationState): ChatUiState {
        val streaming = if (state.isStreaming) state.messages.lastOrNull()?.content?.id else null
        return ChatUiState(
            messages = state.messages,
            isLoading = state.isStreaming,
            activeResponseId = streaming?.let(::ResponseKey),
            followUpSuggestions = state.suggestions.filter { it.type == app.chat4.QueryType.QUERY }.mapNotNull { it.suggestion?.label?.takeIf(String::isNotBlank) }.toPersistentSet(),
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

    /** The user graph's chat event handler, which a message's own actions go to (none: they are dropped). */
    var chatEvents: app.chat4.ChatEventHandler? = null

    /** A message's own action goes to [chatEvents], Share with the open conversation; other events as every chat handles them. */
    override fun handleEvent(event: GrokChatComponent.ChatEvent) {
        if (event !is app.chat4.MessageWrapper) return super.handleEvent(event)
        chatEvents?.handleEvent(if (event is app.chat4.MessageWrapper.Share) event.copy(conversationId = stateFlow.value.conversationId) else event)
    }
}
