package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.runtime.tasks.ActivityContextHelper
import app.sharedtransition.ui.LocalContextKey
import app.theme2.LocalThemeColors
import app.theme2.LocalThemeFactory

/**
 * The primary text colour of the theme being drawn: the provided theme colours, else the colours
 * the theme factory builds for the current mode.
 */
val TextPrimary: Color
    @Composable get() {
        val colors = LocalThemeColors.current
            ?: LocalThemeFactory.current.create(LocalContextKey.current ?: ActivityContextHelper.contextKeyHolder())
        return Color(colors.textPrimary.toULong())
    }
