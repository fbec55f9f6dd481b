package geometry

/** Compose's Offset (x and y packed in one Long) under the name the mesh code uses. */
typealias OffsetValue = androidx.compose.ui.geometry.Offset
