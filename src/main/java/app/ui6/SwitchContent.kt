/*
 * Turns a flat argument list and a defaults bitmask into one call of Material 3's TextField or
 * OutlinedTextField, run inside the composer it is given. renderFilled uses an argument only when
 * its bit in defaults is clear and falls back to Material's default otherwise.
 * SwitchHelpers.renderOutlined calls it with outlined set, so both fields share every fallback
 * rule. The three changed words are accepted but never read. Slot arguments go through slot, which
 * hands them to Material as composable lambdas.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui6

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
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
 * not given, Material's default used). [outlined] draws the outlined field (OutlinedTextField,
 * whose arguments come in the same order) instead, for [SwitchHelpers.renderOutlined].
 */
object SwitchContent {
    @JvmStatic
    @JvmOverloads
    fun renderFilled(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, enabled: Boolean,
        readOnly: Boolean, textStyle: TextStyle?, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, prefix: Function2<*, *, *>?,
        suffix: Function2<*, *, *>?, supportingText: Function2<*, *, *>?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int, outlined: Boolean = false,
    ) {
        // A clear bit means the argument was given. With defaults = 0b100, given(2) is false, so
        // modifier falls back to Modifier while every other argument is used as passed.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // A slot whose bit is set becomes null even if a lambda was passed, so Material draws no
        // label, icon, prefix, suffix or supporting text for it.
        fun givenSlot(bit: Int, content: Function2<*, *, *>?) = if (given(bit)) slot(content) else null
        // singleLine counts only when bit 17 is clear. It also decides the fallback for maxLines
        // below.
        val line = given(17) && singleLine
        // The fallbacks are read inside the composable block because LocalTextStyle.current and
        // the Material defaults need a composition.
        callComposable(composer) {
            // A modifier, style, transformation or keyboard option that is given but null also
            // falls back to its default, so nulls from Java never reach Material.
            val fieldModifier = if (given(2) && modifier != null) modifier else Modifier
            val style = if (given(5) && textStyle != null) textStyle else LocalTextStyle.current
            val transformation = if (given(14) && visualTransformation != null) visualTransformation else VisualTransformation.None
            val options = if (given(15) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default
            val actions = if (given(16) && keyboardActions != null) keyboardActions else KeyboardActions.Default
            // With bit 18 set, lines is 1 if singleLine was given as true and Int.MAX_VALUE
            // otherwise. A given maxLines is passed as is, even together with singleLine.
            val lines = if (given(18)) maxLines else if (line) 1 else Int.MAX_VALUE
            // A null source lets Material create and remember its own interaction source.
            val source = if (given(20)) interactionSource else null
            // Both branches pass the same positional arguments, with enabled falling back to true,
            // readOnly and isError to false and minLines to 1. Only the shape and colour fallbacks
            // differ, taken from OutlinedTextFieldDefaults or TextFieldDefaults.
            if (outlined) {
                OutlinedTextField(
                    value, onValueChange, fieldModifier, if (given(3)) enabled else true, given(4) && readOnly, style,
                    givenSlot(6, label), givenSlot(7, placeholder), givenSlot(8, leadingIcon), givenSlot(9, trailingIcon),
                    givenSlot(10, prefix), givenSlot(11, suffix), givenSlot(12, supportingText), given(13) && isError,
                    transformation, options, actions, line, lines, if (given(19)) minLines else 1, source,
                    if (given(21) && shape != null) shape else OutlinedTextFieldDefaults.shape,
                    if (given(22) && colors != null) colors else OutlinedTextFieldDefaults.colors(),
                )
            } else {
                TextField(
                    value, onValueChange, fieldModifier, if (given(3)) enabled else true, given(4) && readOnly, style,
                    givenSlot(6, label), givenSlot(7, placeholder), givenSlot(8, leadingIcon), givenSlot(9, trailingIcon),
                    givenSlot(10, prefix), givenSlot(11, suffix), givenSlot(12, supportingText), given(13) && isError,
                    transformation, options, actions, line, lines, if (given(19)) minLines else 1, source,
                    if (given(21) && shape != null) shape else TextFieldDefaults.shape,
                    if (given(22) && colors != null) colors else TextFieldDefaults.colors(),
                )
            }
        }
    }
}
