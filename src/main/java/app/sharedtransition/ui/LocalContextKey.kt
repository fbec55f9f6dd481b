package app.sharedtransition.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The theme mode a screen is drawn in: Light, Dark, or the high-contrast dark one. The
 * companion's other names are the same modes as other files call them (STANDARD is the light
 * theme, LIGHTS_OUT the dark one).
 */
enum class LocalContextKey {
    Light,
    Dark,
    HighContrast;

    companion object {
        @JvmField val STANDARD = Light
        @JvmField val LightTheme = Light
        @JvmField val LIGHTS_OUT = Dark
        @JvmField val MidnightTheme = Dark
        @JvmField val PlatformDefault = Dark
        @JvmField val HIGH_CONTRAST = HighContrast

        /** The composition local holding the mode; null where none is provided. */
        @JvmField val key = ContextKeyHolder.localKey

        /** The provided mode, or null. */
        @JvmStatic
        val current: LocalContextKey?
            @Composable @ReadOnlyComposable get() = ContextKeyHolder.localKey.current
    }
}
