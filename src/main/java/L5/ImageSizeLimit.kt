package L5

import androidx.compose.ui.unit.Dp

/** Compose's Dp for Java callers, which hold sizes as floats: box(value) is the Dp a local holds. */
object ImageSizeLimit {
    @JvmStatic
    fun box(value: Float): Any = Dp(value)
}
