/*
 * Builds composable lambdas for an ImagineTextField: a bottom media row and trailing content. Each
 * factory captures its arguments and returns a lambda, so the caller decides where and when it is
 * composed, and both pass onValueChange on unchanged to their child components.
 */
package app.imagine.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import media.MediaSelection
import textfield.ImagineTextFieldToolbar
import textfield.ImagineTextFieldTrailingIcon

fun imagineTextFieldMediaRow(
    fieldState: MediaSelection,
    onValueChange: (Any) -> Unit,
    state: ImagineTextFieldState,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val horizontalPadding = 8.dp
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = horizontalPadding, end = horizontalPadding, bottom = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        // The selector's callback is wrapped so any selected value reaches onValueChange; the
        // selector is fixed at 250 dp wide while SpaceBetween pushes the toolbar to the far end.
        MediaTypeSelector(fieldState.mediaType, { onValueChange(it) }, Modifier.width(250.dp))
        ImagineTextFieldToolbar(state, onValueChange, fieldState.mediaType, null)
    }
}

fun imagineTextFieldTrailingContent(
    state: ImagineTextFieldState,
    fieldState: MediaSelection,
    onValueChange: (Any) -> Unit,
): @Composable RowScope.() -> Unit = {
    ImagineTextFieldTrailingIcon(state, fieldState, onValueChange)
}
