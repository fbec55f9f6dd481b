/*
 * Turns values from several flows into state changes on the component and its chat controller.
 * Each instance serves one flow, chosen by the kind number given at construction: 0 for
 * conversation updates, 1 for session state, 2 for suggestions, 3 for camera permission, and any
 * other number for transcript events. Each value is cast to the type its kind expects, so pairing
 * a collector with the wrong flow throws ClassCastException. All writes go through
 * MutableStateFlow.update, which reruns its lambda if another writer changes the state at the same
 * time.
 */
package app.chat2

import app.content.StringActionFunction
import app.conversations.ConversationUpdate
import app.ids.ConversationRef
import app.logging.LogLevel
import app.logging.Logger2
import app.messages.MessageListEdits
import app.permissions.CameraPermissionState
import app.session.SessionState
import app.suggestions.SuggestionsState
import app.transcript.ConversationCreated
import app.transcript.ConversationEvent
import app.transcript.ResponseDelta
import app.transcript.ResponseDone
import app.transcript.UserMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector shared by several flows of the component; [kind] selects which flow's values it handles.
 */
class ConversationEventCollector(
    private val component: DefaultConversationComponent,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val update = value as ConversationUpdate
                val conversationId = component.chatController.state.value.conversationId
                if (conversationId != null) {
                    // Only when the open conversation is the one updated does it call
                    // switchConversation(null, false); with no open conversation nothing happens.
                    if (conversationId == update.conversation.id) {
                        component.switchConversation(null, false)
                    }
                }
            }

            1 -> {
                val session = value as SessionState
                val controller = component.chatController
                // userId becomes null when the session is inactive or has no user, so an ended
                // session clears it.
                val userId = session.takeIf { it.isActive }?.user?.id
                controller.mutableState.update { it.copy(userId = userId) }
            }

            2 -> {
                // hasSuggestions only ever flips to true here; the check skips rewriting state
                // once it is set, and empty lists never clear it.
                if ((value as SuggestionsState).suggestions.isNotEmpty() &&
                    !component.mutableState.value.hasSuggestions
                ) {
                    component.mutableState.update { it.copy(hasSuggestions = true) }
                }
            }

            3 -> {
                val permission = value as CameraPermissionState
                component.mutableState.update { it.copy(cameraPermission = permission) }
            }

            else -> handleConversationEvent(value as ConversationEvent)
        }
    }

    /**
     * Logs the event at Info level when any sinks are registered, then edits the chat controller's
     * state; events of other types match no branch and change nothing.
     */
    private fun handleConversationEvent(event: ConversationEvent) {
        when (event) {
            is ConversationCreated -> {
                val conversationId = event.conversationId
                val sinks = Logger2.sinksFor(LogLevel.Info)
                if (sinks != null) {
                    val message = "Creating Conversation with id " + ConversationRef.format(conversationId)
                    for (sink in sinks) {
                        sink.log(null, "DefaultGrokConversationComponent", message)
                    }
                }
                val controller = component.chatController
                // Records the new id so that later conversation updates in kind 0 can be matched
                // against it.
                controller.mutableState.update { it.copy(conversationId = conversationId) }
            }

            is ResponseDelta -> {
                val sinks = Logger2.sinksFor(LogLevel.Info)
                if (sinks != null) {
                    val message = "Received response delta $event"
                    for (sink in sinks) {
                        sink.log(null, "DefaultGrokConversationComponent-Transcript", message)
                    }
                }
                val controller = component.chatController
                val response = event.response
                // The message list is rebuilt from the current list inside update, so a concurrent
                // retry applies the edit to the fresh list.
                controller.mutableState.update {
                    it.copy(messages = MessageListEdits.updateMessages(it.messages, StringActionFunction(response, 9)))
                }
            }

            is ResponseDone -> {
                val sinks = Logger2.sinksFor(LogLevel.Info)
                if (sinks != null) {
                    val message = "Received response done $event"
                    for (sink in sinks) {
                        sink.log(null, "DefaultGrokConversationComponent-Transcript", message)
                    }
                }
                val controller = component.chatController
                val id = event.id
                controller.mutableState.update {
                    it.copy(messages = MessageListEdits.updateMessages(it.messages, StringActionFunction(id, 11)))
                }
            }

            is UserMessage -> {
                val sinks = Logger2.sinksFor(LogLevel.Info)
                if (sinks != null) {
                    val message = "Received user message $event"
                    for (sink in sinks) {
                        sink.log(null, "DefaultGrokConversationComponent-Transcript", message)
                    }
                }
                val controller = component.chatController
                val id = event.id
                val message = event.message
                controller.mutableState.update {
                    // User messages are added through addUserMessage with their id and text rather
                    // than through an edit function.
                    it.copy(messages = MessageListEdits.addUserMessage(it.messages, id, message))
                }
            }
        }
    }
}
