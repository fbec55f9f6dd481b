package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The app's colour scheme, each colour as Compose's packed Color value (a long, as the
 * decompiled code reads it). Many names are the same colour under the name one file or another
 * uses; [a] tells a light scheme from a dark one.
 */
class ThemeColors(
    @JvmField val a: Boolean,
    @JvmField val background: Long,
    @JvmField val surface: Long,
    @JvmField val surfaceSecondary: Long,
    @JvmField val surfaceContainer: Long,
    @JvmField val cardBackground: Long,
    @JvmField val text: Long,
    @JvmField val textSecondary: Long,
    @JvmField val textTertiary: Long,
    @JvmField val border: Long,
    @JvmField val outline: Long,
    @JvmField val outlineVariant: Long,
    @JvmField val accent: Long,
    @JvmField val onAccent: Long,
    @JvmField val error: Long,
) : ColorScheme(text) {
    @JvmField val isLight = a
    @JvmField val b = textTertiary
    @JvmField val c_3 = text
    @JvmField val d = textSecondary

    /** [textSecondary] as a Compose colour. */
    val secondaryColor: Color get() = Color(textSecondary.toULong())
    /** The text colour and the accent as colours. */
    val primaryColor: Color get() = Color(text.toULong())
    val accentColor: Color get() = Color(accent.toULong())
    @JvmField val e = surfaceContainer
    @JvmField val f = text
    @JvmField val h = outlineVariant
    @JvmField val k = cardBackground
    @JvmField val n = border
    @JvmField val o = outline
    @JvmField val borderColor = border
    @JvmField val container = surfaceContainer
    @JvmField val content = text
    @JvmField val contentSecondary = textSecondary
    @JvmField val contrast = surfaceContainer
    @JvmField val contrastAlt = background
    @JvmField val foreground = text
    @JvmField val foregroundAlt = textSecondary
    @JvmField val iconSecondary = textTertiary
    @JvmField val iconTint = textSecondary
    @JvmField val tintColor = textSecondary
    @JvmField val onSurface = text
    @JvmField val onSurfaceVariant = textSecondary
    @JvmField val placeholderBackground = surfaceContainer
    /** The fill shown where an image has not loaded, as a Compose colour. */
    val placeholder: Color get() = Color(placeholderBackground.toULong())
    /** The grey of what is still loading (a feed's spinner, the placeholders of media being made). */
    val loadingColor: Color get() = Color(textTertiary.toULong())
    /** The colour of a progress indicator, as a Compose colour. */
    val progressIndicator: Color get() = Color(accent.toULong())
    @JvmField val primary = text
    @JvmField val onPrimary = background
    @JvmField val primaryText = text
    @JvmField val primaryTextColor = text
    @JvmField val secondary = textSecondary
    @JvmField val secondaryText = textSecondary
    @JvmField val secondaryTextColor = textSecondary
    @JvmField val selectedBackground = surfaceContainer
    @JvmField val selectedBorder = text
    @JvmField val subtitleText = textSecondary
    @JvmField val surfaceColor = surface
    @JvmField val textColor = text
    @JvmField val textPrimary = text
    @JvmField val titleColor = text
    @JvmField val divider = outlineVariant
    @JvmField val toolTint = textSecondary
    @JvmField val mutedTint = textTertiary
    @JvmField val enabledColor = text
    @JvmField val disabledColor = textTertiary
    @JvmField val defaultTint = textSecondary

    companion object {
        private fun c(argb: Long): Long = Color(argb).value.toLong()

        /** The tool-usage icons' tints where no theme is at hand (the light theme's). */
        val toolTint: Long get() = light.toolTint

        val mutedTint: Long get() = light.mutedTint

        val defaultTint: Long get() = light.defaultTint

        @JvmField
        val light = ThemeColors(
            a = true,
            background = c(0xFFFFFFFF),
            surface = c(0xFFF7F7F8),
            surfaceSecondary = c(0xFFF0F0F2),
            surfaceContainer = c(0xFFEBEBEE),
            cardBackground = c(0xFFF3F3F5),
            text = c(0xFF0E0E10),
            textSecondary = c(0xFF5C5C66),
            textTertiary = c(0xFF8E8E98),
            border = c(0xFFDCDCE1),
            outline = c(0xFFC9C9D0),
            outlineVariant = c(0xFFE6E6EA),
            accent = c(0xFF2563EB),
            onAccent = c(0xFFFFFFFF),
            error = c(0xFFD92D20),
        )

        @JvmField
        val dark = ThemeColors(
            a = false,
            background = c(0xFF000000),
            surface = c(0xFF121214),
            surfaceSecondary = c(0xFF18181B),
            surfaceContainer = c(0xFF1F1F23),
            cardBackground = c(0xFF1A1A1D),
            text = c(0xFFF4F4F5),
            textSecondary = c(0xFFA6A6B0),
            textTertiary = c(0xFF71717A),
            border = c(0xFF2E2E34),
            outline = c(0xFF3B3B42),
            outlineVariant = c(0xFF26262B),
            accent = c(0xFF5B8DEF),
            onAccent = c(0xFFFFFFFF),
            error = c(0xFFF97066),
        )

        @JvmField
        val highContrast = ThemeColors(
            a = false,
            background = c(0xFF000000),
            surface = c(0xFF000000),
            surfaceSecondary = c(0xFF0A0A0A),
            surfaceContainer = c(0xFF141414),
            cardBackground = c(0xFF0F0F0F),
            text = c(0xFFFFFFFF),
            textSecondary = c(0xFFE0E0E0),
            textTertiary = c(0xFFBDBDBD),
            border = c(0xFFFFFFFF),
            outline = c(0xFFE0E0E0),
            outlineVariant = c(0xFF9E9E9E),
            accent = c(0xFF8AB4FF),
            onAccent = c(0xFF000000),
            error = c(0xFFFF8A80),
        )
    }
}
