package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.icons.Icon

/** [icon] drawn as `ui.icons.IconImage` draws it, tinted with [tint]. */
@Composable
fun IconImage(icon: Icon, contentDescription: String?, modifier: Modifier, tint: Color) {
    ui.icons.IconImage(icon, contentDescription, modifier, tint)
}
