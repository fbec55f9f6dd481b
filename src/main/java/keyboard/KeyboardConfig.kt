/*
 * Builds a Compose KeyboardOptions from flat integer arguments and a mask of omitted ones. Each
 * field is decoded by a companion helper. When its bit is set, the field becomes Unspecified (null
 * for auto-correct), and a number outside a helper's table also gives Unspecified.
 */
package keyboard

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * A text field's keyboard options in their decompiled form: bit i of [defaults] set means
 * argument i was not given (0 capitalization, 1 auto-correct, 2 keyboard type, 3 IME action).
 * The numbers are Compose's own (capitalization 0 none .. 3 sentences, keyboard type 1 text ..,
 * IME action 1 default ..).
 */
class KeyboardConfig(capitalization: Int, autoCorrect: Boolean?, keyboardType: Int, imeAction: Int, defaults: Int) {
    /**
     * For example, defaults 5 (bits 0 and 2) with imeAction 7 leaves capitalization and keyboard
     * type Unspecified, keeps autoCorrect as passed and gives ImeAction.Done.
     */
    val options: KeyboardOptions = KeyboardOptions(
        capitalization = if (defaults and 1 == 0) capitalizationOf(capitalization) else KeyboardCapitalization.Unspecified,
        autoCorrectEnabled = if (defaults and 2 == 0) autoCorrect else null,
        keyboardType = if (defaults and 4 == 0) keyboardTypeOf(keyboardType) else KeyboardType.Unspecified,
        imeAction = if (defaults and 8 == 0) imeActionOf(imeAction) else ImeAction.Unspecified,
    )

    /**
     * These are private decoders: an unknown number maps to Unspecified and never throws.
     */
    private companion object {
        fun capitalizationOf(value: Int) = when (value) {
            0 -> KeyboardCapitalization.None
            1 -> KeyboardCapitalization.Characters
            2 -> KeyboardCapitalization.Words
            3 -> KeyboardCapitalization.Sentences
            else -> KeyboardCapitalization.Unspecified
        }

        // This table starts at 1, so 0 decodes to Unspecified here.
        fun keyboardTypeOf(value: Int) = when (value) {
            1 -> KeyboardType.Text
            2 -> KeyboardType.Ascii
            3 -> KeyboardType.Number
            4 -> KeyboardType.Phone
            5 -> KeyboardType.Uri
            6 -> KeyboardType.Email
            7 -> KeyboardType.Password
            8 -> KeyboardType.NumberPassword
            9 -> KeyboardType.Decimal
            else -> KeyboardType.Unspecified
        }

        // Unlike the keyboard type table, this one maps 0 to None.
        fun imeActionOf(value: Int) = when (value) {
            0 -> ImeAction.None
            1 -> ImeAction.Default
            2 -> ImeAction.Go
            3 -> ImeAction.Search
            4 -> ImeAction.Send
            5 -> ImeAction.Previous
            6 -> ImeAction.Next
            7 -> ImeAction.Done
            else -> ImeAction.Unspecified
        }
    }
}
