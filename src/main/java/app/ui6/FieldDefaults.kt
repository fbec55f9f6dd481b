package app.ui6

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import runtime.callComposable

/** A text field's colours (Material 3's), as the app's Java code holds them. */
class FieldColors(@JvmField val colors: TextFieldColors)

/** Material 3's text field colours as the decompiled theme helpers build them. */
object FieldDefaults {
    /**
     * Material 3's default text field colours, with each colour whose bit in [defaults] is clear
     * replacing the default: bit 0 the text, 1 the disabled text, 2 the cursor, 3 the error
     * cursor, 4 to 7 the focused, unfocused, disabled and error containers, 8 to 10 the focused,
     * unfocused and disabled indicator lines.
     */
    @JvmStatic
    fun colors(
        textColor: Long,
        disabledTextColor: Long,
        cursorColor: Long,
        errorCursorColor: Long,
        focusedContainerColor: Long,
        unfocusedContainerColor: Long,
        disabledContainerColor: Long,
        errorContainerColor: Long,
        focusedIndicatorColor: Long,
        unfocusedIndicatorColor: Long,
        disabledIndicatorColor: Long,
        composer: Composer,
        defaults: Int,
    ): FieldColors {
        fun given(bit: Int, packed: Long): Color =
            if (defaults and (1 shl bit) == 0) Color(packed.toULong()) else Color.Unspecified
        val base = callComposable(composer) { TextFieldDefaults.colors() }
        return FieldColors(
            base.copy(
                focusedTextColor = given(0, textColor),
                unfocusedTextColor = given(0, textColor),
                disabledTextColor = given(1, disabledTextColor),
                cursorColor = given(2, cursorColor),
                errorCursorColor = given(3, errorCursorColor),
                focusedContainerColor = given(4, focusedContainerColor),
                unfocusedContainerColor = given(5, unfocusedContainerColor),
                disabledContainerColor = given(6, disabledContainerColor),
                errorContainerColor = given(7, errorContainerColor),
                focusedIndicatorColor = given(8, focusedIndicatorColor),
                unfocusedIndicatorColor = given(9, unfocusedIndicatorColor),
                disabledIndicatorColor = given(10, disabledIndicatorColor),
            )
        )
    }
}
