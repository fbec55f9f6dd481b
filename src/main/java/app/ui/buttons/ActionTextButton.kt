/*
 * Draws a Material 3 TextButton whose label gets the theme's label style and a colour chosen by
 * the variant.
 */
package app.ui.buttons

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ThemeProvider

/** A text-only button showing [label]; [onClick] runs when it is pressed. */
@Composable
fun ActionTextButton(modifier: Modifier, label: String, variant: ButtonVariant, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        // This is exhaustive over ButtonVariant, so a new variant won't compile until it gets a
        // colour here.
        val color = when (variant) {
            ButtonVariant.Link -> ThemeProvider.strings.accent
        }
        Text(text = label, color = color, style = ThemeProvider.typography.label)
    }
}
