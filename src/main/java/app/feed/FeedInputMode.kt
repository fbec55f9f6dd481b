package app.feed

/**
 * Represents the UI state of the feed input row.
 *
 * @property selectedMediaType Which media type is currently selected.
 * @property showMediaTypeSelector Whether the media type selector is shown.
 */
data class FeedInputMode(
  val selectedMediaType: EventSource,
) {
  // Hardcoded to true
  val showMediaTypeSelector = true

  /**
   * Equals compares only selectedMediaType; the constant flag keeps equal values hashing alike.
   */
  override fun hashCode(): Int {
    return selectedMediaType.hashCode() * 31 + showMediaTypeSelector.hashCode()
  }

  /**
   * Adds showMediaTypeSelector, which the generated toString would omit.
   */
  override fun toString(): String {
    return "FeedInputMode(selectedMediaType=$selectedMediaType, showMediaTypeSelector=$showMediaTypeSelector)"
  }
}
