@file:Suppress("UNCHECKED_CAST")

package app.ui6

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import runtime.callComposable

/**
 * Material 3's filled text field in its decompiled form: the arguments in TextField's
 * order, then the composer, three changed words and the defaults mask (bit i set: argument i
 * not given, Material's default used).
 */
object SwitchContent {
    @JvmStatic
    fun renderFilled(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, enabled: Boolean,
        readOnly: Boolean, textStyle: TextStyle?, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, prefix: Function2<*, *, *>?,
        suffix: Function2<*, *, *>?, supportingText: Function2<*, *, *>?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val line = given(17) && singleLine
        callComposable(composer) {
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = if (given(2) && modifier != null) modifier else Modifier,
                enabled = if (given(3)) enabled else true,
                readOnly = given(4) && readOnly,
                textStyle = if (given(5) && textStyle != null) textStyle else LocalTextStyle.current,
                label = if (given(6)) slot(label) else null,
                placeholder = if (given(7)) slot(placeholder) else null,
                leadingIcon = if (given(8)) slot(leadingIcon) else null,
                trailingIcon = if (given(9)) slot(trailingIcon) else null,
                prefix = if (given(10)) slot(prefix) else null,
                suffix = if (given(11)) slot(suffix) else null,
                supportingText = if (given(12)) slot(supportingText) else null,
                isError = given(13) && isError,
                visualTransformation = if (given(14) && visualTransformation != null) visualTransformation else VisualTransformation.None,
                keyboardOptions = if (given(15) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default,
                keyboardActions = if (given(16) && keyboardActions != null) keyboardActions else KeyboardActions.Default,
                singleLine = line,
                maxLines = if (given(18)) maxLines else if (line) 1 else Int.MAX_VALUE,
                minLines = if (given(19)) minLines else 1,
                interactionSource = if (given(20)) interactionSource else null,
                shape = if (given(21) && shape != null) shape else TextFieldDefaults.shape,
                colors = if (given(22) && colors != null) colors else TextFieldDefaults.colors(),
            )
        }
    }
}
