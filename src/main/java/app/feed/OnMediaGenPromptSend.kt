/*
 * Input row event carrying prompt text and the media type for it.
 */
package app.feed

data class OnMediaGenPromptSend(
  val prompt: String,
  val mediaType: EventSource,
) : InputRowEvent
