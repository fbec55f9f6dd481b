/*
 * Folds one streamed AddResponseResponse into shared chat state and into the visible message list.
 * handleResponse first writes the response's step text, web and X search results, cards and memory
 * data into store.state. It then builds the returned list from content according to which payload
 * the response carries: a user message, a model response, a layout, token, survey or card payload,
 * or search results. The state snapshot from that first write is passed to the last-message
 * helpers, so they see this response's additions.
 */
package app.chat4

import android.content.Context
import android.net.Uri

import pellevo.AddResponseResponse
import pellevo.ResponseStep

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter as AnalyticsManager
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureFlag
import app.model.FileAttachment
import app.upload.ApiConfig
import app.chat3.SafeCardDeserializer.cardFromResponse
import kotlinx.collections.immutable.toImmutableList as toCardList
import kotlinx.collections.immutable.ImmutableList as CardList
import conversation.adapter.toMemoryReferenceItems
import conversation.adapter.toMemoryUpdate
import messages.updateLastMessage
import sources.toConversationSources
import chat.ChatStore
import chat.ImageMessageUpdater

import java.util.UUID

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

class ChatResponseHandler(
    val store: ChatStore,
    val stateUpdater: ImageMessageUpdater,
    val attachmentRegistry: ApiConfig,
    val analytics: AnalyticsManager,
    val featureGate: FeatureConfigRepository,
    val context: Context,
) {

    @OptIn(ExperimentalTime::class)
    suspend fun handleResponse(
        conversationId: String?,
        pendingCancel: Boolean,
        partiallyCancelled: Boolean,
        reasoningEnabled: Boolean,
        partialGen: Boolean,
        isStreaming: Boolean,
        webSearch: Boolean,
        xSearch: Boolean,
        content: CardList<MessageUpdate>,
        response: AddResponseResponse,
        onError: (Boolean) -> Unit,
    ): CardList<MessageUpdate> {
        // Cited results come first, then plain web results, and a null list adds nothing; for
        // example, 2 cited and 3 plain results give 5 entries.
        val sectionMessage =
            response.cited_web_search_results?.results.orEmpty() + response.web_search_results?.results.orEmpty()
        val postMessage = response.x_search_results?.results.orEmpty()

        val itemMessage = response.token.orEmpty()

        // Steps without an index (tool cards or search results) are appended as a new summary step.
        if (response.message_step_id == null && (response.message_tag == "tool_usage_card" || sectionMessage.isNotEmpty() || postMessage.isNotEmpty())) {
            // A null token becomes a single empty-string text entry, and the step is always tagged
            // "summary".
            val text = listOf(itemMessage)
            val tags = listOf("summary")
            val cardCard = ResponseStep(text, tags, sectionMessage, xposts = postMessage)
            // The new step goes at the end, so steps without an index pile up in arrival order.
            store.state = store.state.copy(deepSearch = store.state.deepSearch + cardCard)
        } else {
            val rollout = response.message_step_id
            // Responses tagged "assistant" leave the step list untouched even when they carry an
            // index, and so does a null index that reaches this branch.
            if (rollout != null && response.message_tag != "assistant") {
                // Pads the step list until the indexed step exists, then merges the response into it.
                val nextGroup =
                    store.state.deepSearch
                        .toMutableList()
                // For example, with 2 existing steps and index 4, three placeholders are added at
                // indices 2, 3 and 4, each carrying this response's rollout_id.
                while (nextGroup.size <= rollout) {
                    nextGroup.add(ResponseStep(rollout_id = response.rollout_id))
                }
                val messageGroup = nextGroup[rollout]
                // The token and the tag are appended only when they are non-null, but both result
                // lists are always concatenated, even when empty.
                val tags = response.token?.let { messageGroup.text + it } ?: messageGroup.text
                val userMessage =
                    response.message_tag?.let { messageGroup.tags + it } ?: messageGroup.tags
                val bookmarkoptionId =
                    messageGroup.web_search_results + sectionMessage
                val outgoingDataResult =
                    messageGroup.xposts + postMessage
                nextGroup[rollout] = messageGroup.copy(text = tags, tags = userMessage, web_search_results = bookmarkoptionId, xposts = outgoingDataResult)
                store.state = store.state.copy(deepSearch = nextGroup.toCardList())
            }
        }
        // Six booleans from this method's parameters are passed through as the card flags. A null
        // result leaves cardData as it was; otherwise the card is appended.
        val textReplaceArgs = response.cardFromResponse(
            json = store.permissions,
            showWeatherCards = pendingCancel,
            showFinanceCards = partiallyCancelled,
            showSportsCards = reasoningEnabled,
            showPlacesCards = partialGen,
            showGeneratedImageCards = isStreaming,
            showChartCards = webSearch,
        )?.let { store.state.cardData + it } ?: store.state.cardData
        // xSearch controls both the memory update and the memory references, so when it is false
        // both memory lists stay unchanged.
        val attributes = if (xSearch) response.toMemoryUpdate() else null
        val bodyBlockText = if (attributes != null) store.state.memoryUpdates + attributes else store.state.memoryUpdates
        val explicitBuilder = if (xSearch) response.toMemoryReferenceItems() else emptyList()
        // Web results and X posts are appended to the top-level lists on every call, including
        // those already merged into a step above. All of these changes reach store.state in one
        // assignment.
        val updatedState = store.state.copy(searchResults = store.state.searchResults + sectionMessage, xPosts = store.state.xPosts + postMessage, cardData = textReplaceArgs, memoryUpdates = bodyBlockText, memoryReferences = store.state.memoryReferences + explicitBuilder)
        store.state = updatedState
        if (response.user_response != null) {
            val userResponse = response.user_response!!
            val responseFiles = userResponse.file_attachments
            // Local attachment ids are resolved to a local uri or to the uploaded file's address.
            val pathv2 = responseFiles.map {
                val OnboardingCta01: String =
                    if (it.startsWith("content://") || attachmentRegistry.localUris[it] == null && attachmentRegistry.uploadedFiles[it] == null) {
                        it
                    } else {
                        attachmentRegistry.localUris[it]
                            ?: "https://assets.files.example/${attachmentRegistry.uploadedFiles[it]!!.file_uri}"
                    }

                OnboardingCta01
            }
            val lastPreview = content.lastOrNull()?.preview
            val messageSecuritySettings = lastPreview?.attachments?.map { it.file_path }
            // The last message is reused when it is the same user message as the one in the response.
            val responseObject =
                if (lastPreview?.responseId == userResponse.response_id) {
                    true
                } else if (lastPreview?.message == userResponse.message && messageSecuritySettings == pathv2) {
                    content.lastOrNull()?.content?.responseId == null
                } else {
                    false
                }
            // Reusing the last message keeps its id, so the attachments' index matches the message
            // being replaced; a null id falls back to a fresh UUID.
            val clientId =
                if (responseObject) {
                    content.lastOrNull()?.id
                        ?: UUID.randomUUID().toString()
                } else {
                    UUID.randomUUID().toString()
                }
            val message = clientId
            val userResponseMessage =
                PreviewMessage(
                    responseId = userResponse.response_id,
                    parentResponseId = userResponse.parent_response_id,
                    message = userResponse.message,
                    attachments =
                        pathv2.map {
                            FileAttachment(
                                mimeType = if (it.startsWith("content://")) context.contentResolver.getType(Uri.parse(it)) else null,
                                file_path = it,
                                index = message,
                            )
                        },
                    sources = userResponse.message.toConversationSources(),
                )
            // When both response_id and message are blank, content is returned unchanged.
            // Otherwise the preview either replaces the last message's preview or is appended as a
            // new MessageUpdate under the chosen id.
            if (!userResponse.response_id.isBlank() || !userResponse.message.isBlank()) {
                return (if (responseObject) content.updateLastMessage { it.copy(preview = userResponseMessage) } else (content + MessageUpdate(id = message, preview = userResponseMessage)).toCardList())
            }
            return content
        } else if (response.model_response != null) {
            val responseObj = response.model_response!!
            // onError receives is_thinking before the completion event is tracked, and a null
            // conversation id is tracked as an empty string.
            onError(response.is_thinking)
            analytics.track(
                event = AnalyticsEvent.CHAT_MESSAGE_COMPLETE,
                map = mapOf("conversationId" to (conversationId ?: "")),
            )
            return content.updateLastMessage { it.withModelResponse(response, responseObj, updatedState, this@ChatResponseHandler) }
        } else if (response.message_step_id == null && response.message_tag != "tool_usage_card" &&
            sectionMessage.isEmpty() &&
            response.x_search_results?.results.orEmpty().isEmpty()
        ) {
            if (response.ui_layout != null) {
                val agentMessage = content.lastOrNull()?.content
                val lambdaSlot =
                    if (response.is_thinking) {
                        // The timestamp is captured only while the model is thinking.
                        Clock.System.now()
                    } else {
                        null
                    }
                return content.updateLastMessage { it.withUiLayout(agentMessage, lambdaSlot, updatedState, response, this@ChatResponseHandler) }
            } else if (response.token != null) {
                val token = response.token!!
                val itemsCount =
                    if (response.is_soft_stop) {
                        response.response_id
                    } else {
                        "local_default_agent_message_id"
                    }
                // onError(false) runs only for a non-blank token that is not thinking output.
                if (!token.isBlank() && !response.is_thinking) {
                    onError(false)
                }
                val isThinking = response.is_thinking
                return content.updateLastMessage { it.withToken(updatedState, token, this@ChatResponseHandler, itemsCount, isThinking) }
            } else if (response.survey != null &&
                featureGate.isEnabled(FeatureFlag.ANDROID_CHAT_SURVEY_ENABLED)
            ) {
                val cardAdded = response.survey
                return content.updateLastMessage { it.withSurvey(cardAdded) }
            }
            return if (response.card_attachment != null) content.updateLastMessage { it.withCardAttachment(updatedState) } else content
        } else {
            val preview = content.lastOrNull()?.content
            return content.updateLastMessage { it.withSearchResults(response, updatedState, preview, this@ChatResponseHandler) }
        }
    }
}
