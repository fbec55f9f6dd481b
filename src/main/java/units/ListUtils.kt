package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em

/** Text-unit helpers of the decompiled Java callers (packed TextUnit values). */
object ListUtils {
    /** [value] em, packed. */
    @JvmStatic
    @JvmName("fromDouble")
    fun fromDouble(value: Double): TextUnit = value.em
}
