@file:Suppress("ClassName")

package app.ui6

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's icon button (Material's), under its minified name. */
object D3_2 {
    /** A 48 dp touch target around [content] that runs [onClick] while [isEnabled]. */
    @Composable
    fun c(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        content: @Composable () -> Unit,
        isEnabled: Boolean = true,
    ) {
        IconButton(onClick = onClick, modifier = modifier, enabled = isEnabled) { content() }
    }
}
