package app.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The look of an action button: the padding around its content and around its icon, its text
 * size in sp, its icon's modifier and its colour.
 */
data class ActionContext(
    val contentPadding: PaddingValues,
    val iconPadding: PaddingValues,
    val textSizeSp: Int,
    val iconModifier: Modifier,
    val color: Color,
)
