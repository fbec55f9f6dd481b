package app.palette

import app.theme2.ThemeColors

/** The colours a component is drawn with: the theme's accent and its other colours ([colors]). */
data class ColorScheme(val colors: ThemeColors) {
    val accent: Long get() = colors.accent
}
