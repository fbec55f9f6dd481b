/*
 * Routes the outlined text field's entry point through the shared renderer in SwitchContent. It
 * also supplies slot, the cast that lets SwitchContent and ToggleSwitch pass Function2 slot values
 * to Material as composable lambdas; a null slot stays null.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui6

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/** A decompiled composable slot (a (Composer, Int) function) as a composable lambda. */
internal fun slot(content: Function2<*, *, *>?): (@Composable () -> Unit)? =
    content as (@Composable () -> Unit)?

/** Material 3's outlined text field in its decompiled form: the arguments of [SwitchContent.renderFilled]. */
object SwitchHelpers {
    // Forwards every argument unchanged and in the same order, then adds true for outlined. The
    // defaults bits and fallbacks are therefore exactly those of renderFilled, and with bit 6 set
    // a passed label is still dropped here. Any change to the argument list has to be made in both
    // signatures, or the positional forwarding shifts arguments into the wrong parameters.
    @JvmStatic
    fun renderOutlined(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, enabled: Boolean,
        readOnly: Boolean, textStyle: TextStyle?, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, prefix: Function2<*, *, *>?,
        suffix: Function2<*, *, *>?, supportingText: Function2<*, *, *>?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = SwitchContent.renderFilled(
        value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
        prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
        maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1, changed2, defaults, true,
    )
}
