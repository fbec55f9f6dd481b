package graphics

import androidx.compose.ui.graphics.Color

/**
 * Compose's Color under the name some of the app's files use: the type, its box from a packed
 * long, the packed value, and the companion's constants and helpers on packed longs.
 */
typealias ColorValue = Color

/** Boxes a packed colour value. */
fun ColorValue(packed: Long): Color = Color(packed.toULong())

/** The packed value. */
val Color.packed: Long get() = value.toLong()

/** The packed value. */
val Color.packedColor: Long get() = value.toLong()

/** Color.Transparent, packed. */
val Color.Companion.transparent: Long get() = Color.Transparent.value.toLong()

/** Color.Transparent, packed. */
val Color.Companion.TRANSPARENT: Long get() = Color.Transparent.value.toLong()

/** The packed colour with its alpha replaced. */
fun Color.Companion.withAlpha(packed: Long, alpha: Float): Long =
    Color(packed.toULong()).copy(alpha = alpha).value.toLong()

/** Boxes a packed colour value. */
fun Color.Companion.wrapLong(packed: Long): Color = Color(packed.toULong())
