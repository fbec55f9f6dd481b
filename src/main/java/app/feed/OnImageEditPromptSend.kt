/*
 * Carries the text of an image edit prompt as an ImageEditEvent.
 */
package app.feed

internal data class OnImageEditPromptSend(
  val editPrompt: String,
) : ImageEditEvent
