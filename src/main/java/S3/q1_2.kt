// Compose foundation's WindowInsets: a(density, direction) its left
// inset, d(density, direction) its right inset, in pixels.
@file:Suppress("ClassName")

package S3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

fun WindowInsets.a(density: Density, layoutDirection: LayoutDirection): Int = getLeft(density, layoutDirection)

fun WindowInsets.d(density: Density, layoutDirection: LayoutDirection): Int = getRight(density, layoutDirection)
