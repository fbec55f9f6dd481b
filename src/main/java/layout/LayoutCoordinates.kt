// Compose UI's LayoutCoordinates under the name the app's Kotlin files use.
package layout

typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates

/** The laid-out size packed as Compose packs an IntSize: width in the high 32 bits, height in the low. */
fun androidx.compose.ui.layout.LayoutCoordinates.size(): Long =
    (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
