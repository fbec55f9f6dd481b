@file:JvmName("b_2")

package T4

import androidx.compose.ui.geometry.Offset

/**
 * Compose UI's Offset (a value class over a packed long: x's float bits high, y's low) under its
 * minified name: the type, its box `b_2(packed)` (Offset's own constructor) and the packed value `.a`.
 */
typealias b_2 = Offset

/** The packed value. */
val Offset.a: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
