@file:JvmName("Q_2")

package h5

import androidx.compose.ui.layout.LayoutCoordinates

/** Z0, the laid-out size as a packed IntSize (width high, height low). */
val LayoutCoordinates.Z0: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
