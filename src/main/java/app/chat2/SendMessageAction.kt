/*
 * Handles a send request according to the router's three-way age check. When verified, the message
 * is sent; when false, CancelEventCollector runs; when null, the age gate opens and carries the
 * request with it. A verified send first navigates for backdrop and deep-link sources. It then
 * builds the text from the query and any highlights story, and either resends from an edited
 * response or sends normally. Finally it clears the draft fields.
 */
package app.chat2

import app.highlights.StoryText
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

class SendMessageAction(val owner: DefaultConversationComponent, private val request: OnSendMessage) {
    suspend operator fun invoke() {
        // isAgeVerified returns a nullable Boolean, so the when below handles true, false and null
        // separately.
        val authorized = owner.router.isAgeVerified()
        when (authorized) {
            true -> {
                val isBackdrop = request.source == ConversationSource.BACKDROP
                val isDeepLink =
                    request.source == ConversationSource.DEEPLINK
                // Only the backdrop and deep-link sources trigger this navigation before the
                // message is sent.
                if (isBackdrop || isDeepLink) {
                    owner.pendingActions.navigate(
                        ExcludeClassFilter(
                            FlowCollector2,
                            3
                        ), LoadingState(4)
                    )
                }
                val prompt = owner._componentState.value.editParentResponseId
                val storyPromptText = owner._componentState.value.query
                // When a highlights story is active, the query is wrapped by buildStoryPrompt.
                // Otherwise, the raw query is sent.
                val queryToSend = owner._componentState.value.activeHighlightsStory?.let { story ->
                    StoryText.buildStoryPrompt(
                        query = storyPromptText,
                        story = story
                    )
                } ?: storyPromptText

                // The edit path runs only when an edit parent id is set and the query has
                // non-blank text. A blank query falls through to the normal send below.
                if (owner._componentState.value.editParentResponseId != null && !storyPromptText.isBlank()) {
                    if (prompt != null) {
                        val chatComponent = owner.getChatComponent()
                        val activeAttachments = owner._componentState.value.attachments
                        // Any response job still running is cancelled before the message list is
                        // rewritten and the edit is resent.
                        chatComponent.responseJob?.cancel()
                        val chatState = chatComponent.stateFlow
                        val messages = chatState.value.messages
                        // Position just past the message being edited (0 when it is not found)
                        val editIndex = messages.indexOfFirst { message ->
                            message.response_id == prompt
                        } + 1
                        // Drops the first editIndex messages. For example, with 5 messages and the
                        // match at index 1, editIndex is 2 and takeLast(3) keeps indices 2 to 4.
                        // With no match, editIndex is 0 and every message is kept.
                        val truncatedMessages =
                            messages.takeLast(messages.size - editIndex).toPersistentList()

                        // The chat state is marked as editing together with the shortened list in
                        // a single atomic update.
                        chatState.update { state ->
                            state.copy(
                                messages = truncatedMessages,
                                isEditing = true
                            )
                        }

                        FeedbackReporter.trackTypedEventWithDefaults(
                            chatComponent.analytics,
                            AnalyticsEvent.CHAT_MESSAGE_EDITED, null, null, 6
                        )
                        // The edit send passes editParentResponseId but none of the
                        // temporary-mode, image-edit, option or flag values that the other sends
                        // pass.
                        chatComponent.sendMessage(
                            query = queryToSend,
                            attachments = activeAttachments,
                            editParentResponseId = prompt
                        )
                    } else {
                        owner.setLoading(true)
                        owner.getChatComponent().sendMessage(
                            queryToSend,
                            owner._componentState.value.attachments,
                            isTemporaryChatMode = owner._componentState.value.isTemporaryChatMode,
                            isEditingImage = owner._componentState.value.isEditingImage,
                            messageOption = owner._componentState.value.messageOption,
                            messageFlag = owner._componentState.value.messageFlag
                        )
                    }
                } else {
                    // The normal send reads every mode flag from the current component state at
                    // call time.
                    owner.getChatComponent().sendMessage(
                        queryToSend,
                        owner._componentState.value.attachments,
                        isTemporaryChatMode = owner._componentState.value.isTemporaryChatMode,
                        isEditingImage = owner._componentState.value.isEditingImage,
                        messageOption = owner._componentState.value.messageOption,
                        messageFlag = owner._componentState.value.messageFlag
                    )
                }

                // After either send call returns, this resets the query, attachments, edit id,
                // image-edit flag, option and flag, while isTemporaryChatMode is kept. Because it
                // runs only on the verified path, a refused or gated request leaves the draft in
                // place.
                owner._componentState.update {
                    it.copy(
                        query = "",
                        attachments = emptySet(),
                        editParentResponseId = null,
                        isEditingImage = false,
                        messageOption = null,
                        messageFlag = false
                    )
                }
            }

            // CancelEventCollector is invoked with a fresh coroutine scope, so this branch
            // finishes only after the work it starts in that scope completes.
            false ->
                kotlinx.coroutines.coroutineScope { CancelEventCollector(owner)(this) }

            null -> {
                val overlay = owner.getOverlayComponent()
                // The original request is wrapped in the event, so the age gate receives the same
                // source the send was made with.
                overlay.send(
                    OpenAgeGatingEvent(
                        ConversationEventHolder(request)
                    )
                )
            }
        }
    }
}
