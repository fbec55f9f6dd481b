package app.feed

/**
 * Emitted when the user selects local photos to animate.
 */
data class OnPhotosSelectedForAnimate(
  val imageUris: List<String>,
) : InputRowEvent
