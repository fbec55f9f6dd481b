package app.sharedtransition.ui

import androidx.compose.ui.graphics.Color

/** The palette type ThemeColorsFactory builds. */
typealias ThemeColorsBase = SearchIcons

private fun c(argb: Long): Long = Color(argb).value.toLong()

/** The light palette: Palette's colours, as ThemeColors copies them. */
class LightThemeColors : SearchIcons by ThemeColors()

/** The dark palette: light text and icons on near-black surfaces, with the same accents. */
class DarkThemeColors : SearchIcons {
    override val primaryColor: Long = c(0xFF93B4F5)
    override val secondaryColor: Long = c(0xFF2E2E34)
    override val backgroundColor: Long = c(0xFF000000)
    override val surfaceColor: Long = c(0xFF18181B)
    override val borderColor: Long = c(0xFF2E2E34)
    override val textColor: Long = c(0xFFF7F7F8)
    override val iconColor: Long = c(0xFFA6A6B0)
    override val errorColor: Long = c(0xFFF97066)
    override val onPrimaryColor: Long = c(0xFF0E0E10)
    override val onSecondaryColor: Long = c(0xFFF7F7F8)
    override val onBackgroundColor: Long = c(0xFFF7F7F8)
    override val onSurfaceColor: Long = c(0xFFF7F7F8)
    override val disabledColor: Long = c(0xFF52525B)
    override val hoverColor: Long = c(0xFF1F1F23)
    override val pressedColor: Long = c(0xFF2E2E34)
    override val linkColor: Long = c(0xFF93B4F5)
    override val successColor: Long = c(0xFF32D583)
    override val warningColor: Long = c(0xFFFDB022)
    override val infoColor: Long = c(0xFF93B4F5)
}
