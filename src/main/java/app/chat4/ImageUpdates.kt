package app.chat4

import app.chat4.AnimatedContentState as ChatMessage
import app.chat4.MessageUpdate as ConversationEntry
import chat.ImageMessageUpdater as ImageRequest
import pellevo.Response

/*
 * How the images a response generates change the chat row being answered, as the image updater
 * applies them (moved out of the catch-all app.conversation2.ActionDispatcher, cases 26 and 27).
 */

/**
 * The row's answer becomes an image response that shows [primary] (the images so far), appearing
 * as the updater's animation says, at its image ratio.
 */
fun ConversationEntry.withGeneratedImages(primary: List<*>, secondary: ImageRequest): ConversationEntry {
                val entry = this
                val kind = ResponseKind.IMAGE_RESPONSE
                val request = secondary
                val count = request.animation
                // toList copies the list, so later changes to the ArrayList do not reach the
                // message.
                val images = primary.toList()
                val ratio = request.imageStyle.a()
                return ConversationEntry.copyWith(
                    entry,
                    null,
                    ChatMessage(
                        null, "", null, null, null, false, kind, null, null, null, null, count, ratio, images, 0,
                        null, null, null, null, null, false, null, 16762813,
                    ),
                    null,
                    null,
                    null,
                    59,
                )
}

/** The final model response ([primary]) gives the row's answer ([secondary]) its id, text and parent. */
fun ConversationEntry.withFinalResponse(primary: Response, secondary: ChatMessage): ConversationEntry {
                val entry = this
                val response = primary
                val responseId = response.response_id
                val parentResponseId = response.parent_response_id
                // A missing parent id becomes an empty string.
                val parentId = parentResponseId ?: ""
                val message = response.message
                return ConversationEntry.copyWith(
                    entry,
                    null,
                    ChatMessage.copyWith(
                        secondary, responseId, message, null, null, null, false, null, null, null,
                        parentId, 0, null, null, null, null, null, null, null, false, 16776188,
                    ),
                    null,
                    null,
                    null,
                    59,
                )
}
