@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sharedtransition.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** Text units as packed longs, for the decompiled Java callers (Compose's TextUnit packing). */
object TypographyValues {
    /** The font size of [style], packed. */
    @JvmStatic
    @JvmName("fontSizeOf")
    fun fontSizeOf(style: TextStyle): TextUnit = style.fontSize

    /** The TextUnit a packed value holds. */
    @JvmStatic
    fun unpack(packed: Long): TextUnit = TextUnit(packed)

    /** The packed value of [unit]. */
    @JvmStatic
    fun pack(unit: TextUnit): Long = unit.packedValue
}
