package chat

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import app.chat4.ImageAttachment as FileAttachment
import app.chat4.ChatRows as CardList
import chatui.AnimationKind
import app.chat4.Item
import app.chat4.MessageUpdate
import app.chat4.withFinalResponse
import app.chat4.withGeneratedImages
import pellevo.AddResponseResponse
import messageupdates.updateMessages
import ratio.RatioPair

/**
 * Applies streaming image-generation responses to chat messages, updating the pending image list
 * as progress events arrive and clearing it once the final response lands.
 */
class ImageMessageUpdater(val tracker: FeedbackReporter) {
  var animation: AnimationKind = AnimationKind.FADE_IN
  var images: ArrayList<Item> = arrayListOf()
  var imageStyle: RatioPair = RatioPair.DEFAULT
  var isStreaming: Boolean = false
  var revealStep: Int = 1

  /**
   * The row being answered while an image response has started but sent no image yet: its answer
   * becomes an image response showing the images known so far (none at first).
   */
  fun appendInterimStreamingMessage(row: MessageUpdate): MessageUpdate = row.withGeneratedImages(images, this)

  /**
   * Applies streaming image-generation progress (or a finished model response) of [response] to
   * [messages] and returns the updated list.
   *
   * Each progress event updates the matching entry of [images] and applies the list to
   * [messages]; a model response marks all images complete, applies them once more and clears
   * the list.
   */
  fun applyResponse(
    conversationId: String?,
    messages: CardList,
    response: AddResponseResponse,
    handleModeratedImageResponse: () -> Unit
  ): CardList {
    val streamingResponse = response.streaming_image_generation_response
    if (streamingResponse != null) {
      // A missing progress counts as 0 and is clamped, e.g. 150 becomes 100 and completes, 45
      // gives 0.45f.
      val progress = streamingResponse.progress ?: 0
      val clampedProgress = progress.coerceIn(0, 100)
      val percentComplete = clampedProgress / 100.0f
      val streamingResponseComplete = clampedProgress == 100
      val isModerated = streamingResponse.moderated == true
      // Stays empty for moderated responses or a blank image URL.
      var clipPath = ""
      if (!isModerated && !streamingResponse.image_url.isNullOrBlank()) {
        val imageUrl = streamingResponse.image_url
        if (!imageUrl.isNullOrBlank()) {
          clipPath = "https://assets.example/" + imageUrl
        }
      }
      val updatedImages = ArrayList(images)
      // Determine whether this update targets the image we already began streaming (match by id).
      val existingImageIndex =
        updatedImages.indexOfFirst { imageToGenerate ->
          imageToGenerate.id == streamingResponse.image_id
        }
      // A new image needs the answered (last) row's message text; if there is none, an unknown image id is
      // dropped.
      val textPart = messages.lastOrNull()?.preview?.message
      if (existingImageIndex >= 0) {
        val animationKind = animation
        val imageToUpdate = updatedImages[existingImageIndex]
        // Only update the image if it's not already complete; otherwise ignore updates that
        // arrive after it has finished rendering.
        if (!imageToUpdate.is_complete) {
          if (isModerated) {
            // A moderated update keeps the previous percentage and text and sets the backend URL
            // from that text.
            val percentage = imageToUpdate.percentage
            val text = imageToUpdate.text
            updatedImages[existingImageIndex] =
              imageToUpdate.copy(
                image = imageToUpdate.image?.copy(backendUrl = imageToUpdate.text),
                text = text,
                percentage = percentage,
                is_complete = streamingResponseComplete,
                is_moderated = isModerated,
                animation_kind = animationKind,
                previous = imageToUpdate
              )
          } else {
            updatedImages[existingImageIndex] =
              imageToUpdate.copy(
                image = imageToUpdate.image?.copy(backendUrl = clipPath),
                text = clipPath,
                percentage = percentComplete,
                is_complete = streamingResponseComplete,
                animation_kind = animationKind,
                previous = imageToUpdate
              )
          }
        }
      } else if (textPart != null) {
        val animationKind = animation
        updatedImages.add(
          Item(
            image = FileAttachment(backendUrl = clipPath, text = textPart),
            id = streamingResponse.image_id,
            text = clipPath,
            percentage = percentComplete,
            is_complete = streamingResponseComplete,
            is_moderated = isModerated,
            animation_kind = animationKind
          )
        )
      }
      images = updatedImages
      // Runs for every moderated event, even when the image was already complete.
      if (isModerated) {
        handleModeratedImageResponse()
      }
      // Returns early, so a model_response in the same response is not applied.
      return messages.updateMessages { it.withGeneratedImages(images, this) }
    }

    var updatedMessages = messages
    val modelResponse = response.model_response
    if (modelResponse != null) {
      // Tracked for every model response; a null conversation id is sent as an empty string.
      tracker.trackEvent(
        AnalyticsEvent.CHAT_IMAGE_GENERATED,
        mapOf("conversationId" to (conversationId ?: ""))
      )
      isStreaming = false
      if (images.isNotEmpty()) {
        val completedImages = images.map { image -> image.copy(is_complete = true) }
        // Images are marked complete and applied once before the list is cleared for the next
        // generation.
        images = ArrayList(completedImages)
        updatedMessages = messages.updateMessages { it.withGeneratedImages(images, this) }
        images.clear()
        val markdown = updatedMessages.lastOrNull()?.content
        if (markdown != null) {
          updatedMessages = updatedMessages.updateMessages { it.withFinalResponse(modelResponse, markdown) }
        }
      }
    }

    return updatedMessages
  }
}
