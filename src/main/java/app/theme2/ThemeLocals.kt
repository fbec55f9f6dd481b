package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The theme's composition locals under the names the app's files use: the colour scheme
 * provided (null where none is, so it is built by the factory for the theme mode), and the
 * factory. The others hold what a screen provides and are null where nothing is provided.
 */
object ThemeLocals {
    @JvmField
    val localColors: ProvidableCompositionLocal<ThemeColors?> = staticCompositionLocalOf { null }

    @JvmField
    val localFactory: ProvidableCompositionLocal<ThemeFactory> = staticCompositionLocalOf { ThemeColorProvider }

    @JvmField val COLORS = localColors
    @JvmField val LocalColors = localColors
    @JvmField val colors = localColors
    @JvmField val colorsLocal = localColors
    @JvmField val localColorScheme = localColors

    @JvmField val LOCAL = localFactory
    @JvmField val LOCAL_FACTORY = localFactory
    @JvmField val LocalFactory = localFactory
    @JvmField val colorFactory = localFactory
    @JvmField val colorsFactory = localFactory
    @JvmField val factory = localFactory
    @JvmField val factoryLocal = localFactory
    @JvmField val localThemeFactory = localFactory
    @JvmField val themeFactory = localFactory

    @JvmField val LocalThemeMode: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
    @JvmField val variant: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
    @JvmField val localTheme: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
    @JvmField val spec: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
    @JvmField val localTypography: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
    @JvmField val localTypographyFactory: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
