@file:Suppress("ClassName", "UNCHECKED_CAST")

package app.ui6

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.sharedtransition.ui.TypographyValues
import runtime.callComposable

/**
 * Material 3's text under its minified name, in the decompiled form its callers use: colours and
 * text units as packed longs, the overflow as its int, then the composer, two changed words and
 * the defaults mask (bit i set: argument i not given, Material's default used).
 * a is LocalTextStyle, and a(style, content) is ProvideTextStyle.
 */
object v5_2 {
    @JvmField
    val a: ProvidableCompositionLocal<TextStyle> = LocalTextStyle

    @JvmStatic
    fun a(style: TextStyle, content: Any, composer: Composer, changed: Int) {
        callComposable(composer) { ProvideTextStyle(style, content as @Composable () -> Unit) }
    }

    /** Text(text, modifier, color, autoSize, fontSize, ..., style). */
    @JvmStatic
    fun d(
        text: String, modifier: Modifier?, color: Long, autoSize: TextAutoSize?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        // Bit 3 is autoSize here; the arguments after it sit one bit further than in b.
        val given = { bit: Int -> defaults and (1 shl bit) == 0 }
        callComposable(composer) {
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                autoSize = if (given(3)) autoSize else null,
                fontSize = unit(given(4), fontSize),
                fontStyle = if (given(5)) fontStyle as FontStyle? else null,
                fontWeight = if (given(6)) fontWeight else null,
                fontFamily = if (given(7)) fontFamily else null,
                letterSpacing = unit(given(8), letterSpacing),
                textDecoration = if (given(9)) textDecoration else null,
                textAlign = if (given(10)) textAlign as TextAlign? else null,
                lineHeight = unit(given(11), lineHeight),
                overflow = if (given(12)) overflowOf(overflow) else TextOverflow.Clip,
                softWrap = if (given(13)) softWrap else true,
                maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
                minLines = if (given(15)) minLines else 1,
                onTextLayout = if (given(16)) onTextLayout else null,
                style = if (given(17) && style != null) style else LocalTextStyle.current,
            )
        }
    }

    /** Text(text, modifier, color, fontSize, ..., style): the form without autoSize. */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        // The same call with autoSize left out: every bit from 3 up moves one higher.
        val low = defaults and 0x7
        val high = (defaults and 0x7.inv()) shl 1
        d(
            text, modifier, color, null, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
            textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed,
            changed1, low or (1 shl 3) or high,
        )
    }

    private fun unit(given: Boolean, packed: Long): TextUnit =
        if (given) TypographyValues.unpack(packed) else TextUnit.Unspecified

    /** TextOverflow from its int (Clip 1, Ellipsis 2, Visible 3, StartEllipsis 4, MiddleEllipsis 5). */
    private fun overflowOf(value: Int): TextOverflow = when (value) {
        TextOverflow.Ellipsis.hashCode() -> TextOverflow.Ellipsis
        TextOverflow.Visible.hashCode() -> TextOverflow.Visible
        TextOverflow.StartEllipsis.hashCode() -> TextOverflow.StartEllipsis
        TextOverflow.MiddleEllipsis.hashCode() -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}
