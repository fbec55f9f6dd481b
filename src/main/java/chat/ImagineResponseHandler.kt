package chat

import app.chat4.ChatRows as CardList
import chatmodel.AnimationKind
import app.chat4.ChatResponseHandler
import app.chat4.MessageUpdate
import app.chat4.ResponseKind
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureFlag
import geometry.RatioPair
import pellevo.AddResponseResponse
import lists.replaceLast

/**
 * Routes each response to the image updater or to the general chat handler. Once an image chunk
 * arrives, later non-image chunks also go to the updater.
 */
class ImagineResponseHandler(
    val featureGate: FeatureConfigRepository,
    val state: ImageMessageUpdater,
    val processor: ChatResponseHandler,
) {
    suspend fun handleResponse(
        conversationId: String?,
        isReasoningEnabled: Boolean,
        isImagineEnabled: Boolean,
        isVideoEnabled: Boolean,
        isAuroraEnabled: Boolean,
        isSearchEnabled: Boolean,
        isThinkingEnabled: Boolean,
        isRegenerate: Boolean,
        query: CardList,
        action: AddResponseResponse,
        chatProcessor: () -> Unit,
        updateMessage: (Boolean) -> Unit,
    ): CardList? {
        // Consolidate all image/imagine type checks
        val isImageContent = action.query_action?.type == "aurora" ||
                            action.query_action?.type == "flux" ||
                            (action.image_attachment_info?.image_attachment_count ?: 0) > 0

        // Extract image dimensions if available
        action.image_dimensions?.let { dimensions ->
            state.imageStyle = RatioPair(dimensions.width, dimensions.height)
        }
        // Determine animation style based on action type
        if (action.query_action?.type == "aurora") {
            // Fall back to the sweep animation when Imagine is disabled
            if (!featureGate.isEnabled(FeatureFlag.ANDROID_CHAT_IMAGINE_ENABLED)) {
                state.animation = AnimationKind.SWEEP_FROM_TOP
            }
        }
        // Record the number of attached images
        action.image_attachment_info?.let { info ->
            state.revealStep = info.image_attachment_count
        }
        // Image content sets the updater to streaming, so later chunks stay on the image path even
        // without image fields.
        return if (isImageContent) {
            updateMessage(false)
            state.isStreaming = true
            // With neither an image stream nor a model response, an interim placeholder replaces
            // the last card, unless the last card already animates an image response.
            if (action.streaming_image_generation_response == null && action.model_response == null) {
                // A null last card (empty list) gives null and leads to the placeholder. A
                // non-null last card that is not a MessageUpdate makes this cast throw.
                val currentSummary = query.lastOrNull()
                val currentResponseKind = currentSummary?.animatedContent()?.responseKind()
                if (currentResponseKind != ResponseKind.IMAGE_RESPONSE) {
                    query.replaceLast { n ->
                        state.appendInterimStreamingMessage(n)
                    }
                } else {
                    query
                }
            } else {
                state.applyResponse(conversationId, query, action, chatProcessor)
            }
        } else {
            // This class only ever sets isStreaming to true, so after an image chunk the general
            // handler is skipped until the updater clears it.
            if (state.isStreaming) {
                state.applyResponse(conversationId, query, action, chatProcessor)
            } else {
                processor.handleResponse(
                    conversationId,
                    isReasoningEnabled,
                    isImagineEnabled,
                    isVideoEnabled,
                    isAuroraEnabled,
                    isSearchEnabled,
                    isThinkingEnabled,
                    isRegenerate,
                    query,
                    action,
                    updateMessage
                )
            }
        }
    }
}
