package U4

import androidx.compose.ui.graphics.Color

/**
 * Compose's Color for Java callers, which hold colours as packed longs: withAlpha copies the
 * alpha, box wraps a packed colour as the Color a colour local holds, unbox reads one back.
 */
object BorderHelper {
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun box(color: Long): Any = Color(color.toULong())

    @JvmStatic
    fun unbox(color: Any?): Long = (color as Color).value.toLong()
}
