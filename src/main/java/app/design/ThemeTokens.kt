package app.design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.palette.LocalHorizonColorsFactory
import app.sharedtransition.ui.LocalContextKey
import app.theme.LocalHorizonThemeMode

/** A colour of the design system's palette. */
data class ThemeSwatch(val color: Color)

/** The design system's palette: its [primary] colour. */
data class ThemePalette(val primary: ThemeSwatch)

/** The design system's tokens of a theme mode. */
data class ThemeTokens(val palette: ThemePalette)

/** The provided tokens, null where none are (then they are built for the theme mode). */
val LocalThemeTokens: ProvidableCompositionLocal<ThemeTokens?> = staticCompositionLocalOf { null }

/** Builds a theme mode's tokens from the theme's colours (`LocalThemeTokensFactory.current.create(mode)`). */
object LocalThemeTokensFactory {
    val current: ThemeTokensFactory
        @Composable get() = ThemeTokensFactory

    object ThemeTokensFactory {
        @Composable
        fun create(mode: LocalContextKey): ThemeTokens =
            ThemeTokens(ThemePalette(ThemeSwatch(LocalHorizonColorsFactory.current.create(mode).primary)))
    }
}

/** The provided theme mode, null where none is. */
val LocalThemeMode: ProvidableCompositionLocal<LocalContextKey?> get() = LocalHorizonThemeMode

/** The design system's spacings. */
object Spacing {
    val Small: Dp = 8.dp
}
