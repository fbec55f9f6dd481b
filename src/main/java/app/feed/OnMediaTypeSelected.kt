/*
 * Input row event carrying the media type that was just chosen.
 */
package app.feed

data class OnMediaTypeSelected(
  val mediaType: EventSource,
) : InputRowEvent
