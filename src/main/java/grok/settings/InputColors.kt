package grok.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.util.SettingsTextRowColors

/** The colours of the settings rows that have no icon: the report row in the error red, the language row plain (the theme's text, as [app.util.settingsRow]'s). */
internal object InputColors {
    val reportRowColors = SettingsTextRowColors(Color(0xFFE5484D), Color(0xFF8E8E98))
    val languageRowColors: SettingsTextRowColors
        @Composable get() = SettingsTextRowColors(MaterialTheme.colorScheme.onSurface, MaterialTheme.colorScheme.onSurfaceVariant)
}
