/*
 * Asks to edit the prompt of the feed section with this id.
 */
package app.feed

internal data class OnPromptEditRequested(
  val sectionId: FeedSectionId,
) : FeedItem {
  override fun toString(): String = "OnPromptEditRequested(sectionId=$sectionId)"
}
