package app.border

import androidx.compose.ui.graphics.Color

/**
 * A colour boxed as an object (Compose's Color, as the app's Java code names it): [color] is the
 * packed colour value. The companion has the colour helpers that code calls.
 */
data class BorderHelper(@JvmField val color: Long) {
    companion object {
        /** Color.Unspecified: "no colour given", so the component's default is used. */
        @JvmField val unspecified: Long = Color.Unspecified.value.toLong()

        /** The colour a component uses where none is given: unspecified, resolved by the component. */
        @JvmField val defaultColor: Long = unspecified

        @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()

        /** [color] with its alpha replaced by [alpha]. */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
