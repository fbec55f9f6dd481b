package app.customize

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import keyboard.KeyboardConfig
import runtime.callComposable
import runtime.uncheckedContent

/** The text field of the customization section, in its decompiled form. */
object InputFields {
    /**
     * An outlined field showing [text]; typing gives the new text to [onValueChange]. Bit i of
     * [defaults] set means argument i was not given: [label] (3), [isError] (4), [keyboard] (8) and
     * [maxLines] (10) apply only when given; the other arguments are not read.
     */
    @JvmStatic
    fun InputTextField(
        text: String, onValueChange: Function1<String, Any?>, modifier: Modifier?, label: Any?, isError: Boolean,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, keyboard: KeyboardConfig?, keyboardActions: Any?,
        maxLines: Int, minLines: Int, visualTransformation: Any?, interactionSource: Any?, shape: Any?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val given = { bit: Int -> defaults and (1 shl bit) == 0 }
        val labelContent: (@Composable () -> Unit)? = if (given(3) && label != null) uncheckedContent(label) else null
        callComposable(composer) {
            OutlinedTextField(
                value = text,
                onValueChange = { onValueChange(it) },
                modifier = modifier ?: Modifier,
                label = labelContent,
                isError = given(4) && isError,
                keyboardOptions = if (given(8) && keyboard != null) keyboard.options else KeyboardOptions.Default,
                maxLines = if (given(10)) maxLines else Int.MAX_VALUE,
            )
        }
    }
}
