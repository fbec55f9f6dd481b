// Compose foundation's WindowInsets under its minified name: a(density, direction) its left
// inset, d(density, direction) its right inset, in pixels.
@file:Suppress("ClassName")

package S3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias q1_2 = WindowInsets

fun WindowInsets.a(density: Density, layoutDirection: LayoutDirection): Int = getLeft(density, layoutDirection)

fun WindowInsets.d(density: Density, layoutDirection: LayoutDirection): Int = getRight(density, layoutDirection)
