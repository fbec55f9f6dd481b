/*
 * Rebuilds Material 3 text-field calls from arguments that arrive in positional form with a
 * defaults mask. Each method runs its body inside the given composer through
 * runtime.callComposable and forwards to TextFieldDefaults. renderDecoration checks every optional
 * argument against the mask and uses Material's default where the bit is set. It then builds the
 * default container from the same shape, colours and error flag when no container is supplied.
 * renderContainer only wraps raw float thicknesses in Dp.
 */
package app.ui6

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp

/**
 * Material 3's TextFieldDefaults as the text field's restart blocks reach it: renderDecoration is
 * DecorationBox (then the composer, two changed words and the defaults mask: bit i set, argument i
 * not given and Material's default used), and
 * renderContainer is Container with both indicator thicknesses given (in dp).
 */
object WrapperOwner {
    /**
     * Arguments 0 to 5 and innerTextField are always used as passed; from bit 6 (isError) up, a
     * set bit throws the argument away. Example: defaults = 1 shl 7 drops the label, so labelSlot
     * is null and the padding becomes contentPaddingWithoutLabel.
     */
    fun renderDecoration(
        value: String, innerTextField: Function2<Composer, Int, Unit>, enabled: Boolean, singleLine: Boolean,
        visualTransformation: VisualTransformation, interactionSource: InteractionSource, isError: Boolean,
        label: Function2<Composer, Int, Unit>?, placeholder: Function2<Composer, Int, Unit>?,
        leadingIcon: Function2<Composer, Int, Unit>?, trailingIcon: Function2<Composer, Int, Unit>?,
        prefix: Function2<Composer, Int, Unit>?, suffix: Function2<Composer, Int, Unit>?,
        supportingText: Function2<Composer, Int, Unit>?, shape: Shape?, colors: TextFieldColors?,
        contentPadding: PaddingValues?, container: Function2<Composer, Int, Unit>?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) {
        // A clear bit means the caller gave the argument. Example: defaults = 0x4000 sets bit 14,
        // so given(14) is false and the shape falls back to TextFieldDefaults.shape.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // This is resolved outside the block because the fallback Container below captures it too.
        val error = given(6) && isError
        runtime.callComposable(composer) {
            // Shape and colours are resolved once, so DecorationBox and the fallback Container
            // draw with the same values; a null argument also falls back.
            val fieldShape = if (given(14) && shape != null) shape else TextFieldDefaults.shape
            val fieldColors = if (given(15) && colors != null) colors else TextFieldDefaults.colors()
            // This is kept in a val because the choice of content padding below depends on whether
            // a label is present.
            val labelSlot = if (given(7)) slot(label) else null
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = slot(innerTextField)!!,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = error,
                label = labelSlot,
                placeholder = if (given(8)) slot(placeholder) else null,
                leadingIcon = if (given(9)) slot(leadingIcon) else null,
                trailingIcon = if (given(10)) slot(trailingIcon) else null,
                prefix = if (given(11)) slot(prefix) else null,
                suffix = if (given(12)) slot(suffix) else null,
                supportingText = if (given(13)) slot(supportingText) else null,
                shape = fieldShape,
                colors = fieldColors,
                contentPadding = if (given(16) && contentPadding != null) contentPadding
                else if (labelSlot == null) TextFieldDefaults.contentPaddingWithoutLabel()
                else TextFieldDefaults.contentPaddingWithLabel(),
                container = slot(if (given(17)) container else null) ?: {
                    // Used when bit 17 is set or the container slot is empty. It draws with
                    // Material's focused and unfocused indicator thicknesses.
                    TextFieldDefaults.Container(
                        enabled, error, interactionSource, Modifier, fieldColors, fieldShape,
                        TextFieldDefaults.FocusedIndicatorThickness, TextFieldDefaults.UnfocusedIndicatorThickness,
                    )
                },
            )
        }
    }

    /**
     * This takes no defaults mask, so every argument is used as passed. The thicknesses are raw dp
     * values: 2f becomes Dp(2f).
     */
    fun renderContainer(
        enabled: Boolean, isError: Boolean, interactionSource: InteractionSource, modifier: Modifier,
        colors: TextFieldColors, shape: Shape, focusedIndicatorLineThickness: Float,
        unfocusedIndicatorLineThickness: Float, composer: Composer, changed: Int,
    ) {
        runtime.callComposable(composer) {
            TextFieldDefaults.Container(
                enabled, isError, interactionSource, modifier, colors, shape,
                Dp(focusedIndicatorLineThickness), Dp(unfocusedIndicatorLineThickness),
            )
        }
    }
}
