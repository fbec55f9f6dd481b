// Stands in for compose-richtext's OrderedMarkers: how an ordered list draws its item markers.
package richtext

/** [content] is a composable `(level: Int, index: Int) -> Unit` drawing the marker of item [index] at nesting [level]. */
class OrderedMarkers(val content: Any?)
