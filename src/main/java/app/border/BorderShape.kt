package app.border

import androidx.compose.ui.graphics.Color

/** Colour helpers of the app's Java code (its merged class name). */
object BorderShape {
    /** Compose's Color(argb) for a 0xAARRGGBB value, as a packed colour. */
    @JvmStatic
    fun ofColor(argb: Long): Long = Color(argb).value.toLong()

    /** The same as [ofColor]. */
    @JvmStatic
    fun color(argb: Long): Long = ofColor(argb)
}
