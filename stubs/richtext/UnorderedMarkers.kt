// Stands in for compose-richtext's UnorderedMarkers: how a bullet list draws its item markers.
package richtext

/** [content] is a composable `(level: Int) -> Unit` drawing the bullet at nesting [level]. */
class UnorderedMarkers(val content: Any?)
