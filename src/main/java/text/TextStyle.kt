package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle as UiTextStyle

/** Compose's TextStyle.copy in its decompiled form, for Java callers. */
object TextStyle {
    /**
     * [style] with the given colour (packed) and font weight. Bit i of [defaults] set means
     * argument i was not given; only the colour (bit 0) and the weight (bit 2) may be given, any
     * other argument is refused.
     */
    @JvmStatic
    fun copy(
        style: UiTextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, maxLines: Int, lineHeight: Long, fontFamily: Any?, shadow: Any?,
        overflow: Int, defaults: Int,
    ): UiTextStyle {
        val others = ((1 shl 12) - 1) and 0b101.inv()
        require(defaults and others == others) { "Only the colour and the weight can be given" }
        var result = style
        if (defaults and 1 == 0) result = result.copy(color = Color(color.toULong()))
        if (defaults and 4 == 0) result = result.copy(fontWeight = fontWeight)
        return result
    }
}
