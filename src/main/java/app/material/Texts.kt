/*
 * Draws Material 3 Text for callers that pass sizes and colours as packed longs, the overflow as a
 * number and a defaults bit mask. The method turns each of these into Compose's types, then calls
 * Text through the given composer. fromPacked turns each size long into a TextUnit.
 */
package app.material

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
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
import runtime.callComposable

/**
 * Material 3's Text in its decompiled form: colours and sizes as packed longs (0 for unspecified),
 * the overflow as its int (1 clip, 2 ellipsis, 3 visible).
 */
object Texts {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Text(
        text: String,
        modifier: Modifier?,
        color: Long,
        @Suppress("UNUSED_PARAMETER") autoSize: Any?,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Function1<*, *>?,
        style: TextStyle?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        // Any value other than 2 or 3, including 0, gives Clip.
        val textOverflow = when (overflow) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        }
        // Bits 13 and 14 of defaults mark softWrap and maxLines as unset. When they are set, the
        // passed values are ignored and Text's own defaults apply: wrapping on and no line limit.
        val effectiveSoftWrap = if (defaults and (1 shl 13) != 0) true else softWrap
        val effectiveMaxLines = if (defaults and (1 shl 14) != 0) Int.MAX_VALUE else maxLines
        callComposable(composer) {
            // Line counts below 1 are raised to 1, so maxLines 0 shows one line. A null style
            // becomes TextStyle.Default rather than a theme style.
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
                fontSize = TextUnit.fromPacked(fontSize),
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = TextUnit.fromPacked(letterSpacing),
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = TextUnit.fromPacked(lineHeight),
                overflow = textOverflow,
                softWrap = effectiveSoftWrap,
                maxLines = effectiveMaxLines.coerceAtLeast(1),
                minLines = minLines.coerceAtLeast(1),
                onTextLayout = onTextLayout as ((TextLayoutResult) -> Unit)?,
                style = style ?: TextStyle.Default,
            )
        }
    }
}

/**
 * The low 32 bits hold the float and bits 32 to 39 the unit, where 2 means em and anything else
 * means sp. For example, 0x1_4180_0000 gives 16.sp, while 0 gives Unspecified.
 */
private fun TextUnit.Companion.fromPacked(packed: Long): TextUnit =
    if (packed == 0L) Unspecified else androidx.compose.ui.unit.TextUnit(
        Float.fromBits(packed.toInt()),
        if ((packed ushr 32) and 0xFFL == 2L) androidx.compose.ui.unit.TextUnitType.Em else androidx.compose.ui.unit.TextUnitType.Sp,
    )
