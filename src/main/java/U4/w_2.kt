@file:JvmName("w_2")

package U4

import androidx.compose.ui.graphics.Color

/*
 * Compose's Color (a value class over a packed long), as the minified code names it: its box
 * `w_2(packed)`, the packed value `.a`, and the companion's constants and helpers as the
 * decompiled code calls them on packed longs. Java reads the constants as static fields here.
 */

/** Boxes a packed colour value. */
fun w_2(packed: Long): Color = Color(packed.toULong())

/** The packed value. */
val Color.a: Long get() = value.toLong()

/** Transparent, packed. */
@JvmField val j_2: Long = Color.Transparent.value.toLong()

/** Color.Black, packed. */
val Color.Companion.b: Long get() = Color.Black.value.toLong()

/** Color.Transparent, packed. */
val Color.Companion.j_2: Long get() = Color.Transparent.value.toLong()

/** Color.Unspecified, packed. */
val Color.Companion.k: Long get() = Color.Unspecified.value.toLong()

/** The packed colour with its alpha replaced (Color.copy(alpha = ...)). */
fun Color.Companion.b(packed: Long, alpha: Float): Long =
    Color(packed.toULong()).copy(alpha = alpha).value.toLong()

/** Whether two packed colours are the same colour. */
fun Color.Companion.c(first: Long, second: Long): Boolean = first == second

/** The colour's text, as Color.toString gives it. */
fun Color.Companion.i(packed: Long): String = Color(packed.toULong()).toString()
