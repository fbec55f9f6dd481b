package grok.settings

import androidx.compose.ui.graphics.Color
import app.util.SettingsTextRowColors

/** The colours of the settings rows that have no icon: the report row in the error red, the language row plain. */
internal object InputColors {
    val reportRowColors = SettingsTextRowColors(Color(0xFFE5484D), Color(0xFF8E8E98))
    val languageRowColors = SettingsTextRowColors(Color(0xFFECECF1), Color(0xFF8E8E98))
}
