@file:JvmName("b_2")

package T4

import androidx.compose.ui.geometry.Offset

// Compose UI's Offset is a value class over a packed long: x's float bits high, y's low.

/** The packed value. */
val Offset.a: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
