@file:Suppress("ClassName")

package L5

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/** Compose's IntSize from its packed value: width in the high 32 bits, height in the low 32 bits. */
fun l(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())

/** The packed value: the width's float bits high, the height's low. */
val DpSize.a: Long
    get() = (width.value.toRawBits().toLong() shl 32) or (height.value.toRawBits().toLong() and 0xFFFFFFFFL)

/** The width, in dp, of a packed DpSize. */
fun DpSize.Companion.b(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/** The height, in dp, of a packed DpSize. */
fun DpSize.Companion.a(packed: Long): Float = Float.fromBits(packed.toInt())

/** Compose's Constraints factory under its minified name. */
object b_2 {
    /** Constraints with the given minimum width and height, unbounded above; [defaults] is the compiled default mask. */
    fun b(minWidth: Int, minHeight: Int, defaults: Int): Constraints =
        Constraints(minWidth = minWidth, minHeight = minHeight)
}
