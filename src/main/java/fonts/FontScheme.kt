package fonts

import androidx.compose.ui.text.font.FontFamily

/** The font family the app's text styles are built with. */
data class FontScheme(val family: FontFamily)

/** The platform's default family. */
fun defaultFontScheme(): FontScheme = FontScheme(FontFamily.Default)
