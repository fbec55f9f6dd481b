package app.sharedtransition.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The theme mode a screen is drawn in: STANDARD is the light theme, LIGHTS_OUT the dark one,
 * HIGH_CONTRAST the high-contrast dark one. The companion's other names are the same three modes
 * as other files call them.
 */
enum class LocalContextKey {
    STANDARD,
    LIGHTS_OUT,
    HIGH_CONTRAST;

    companion object {
        @JvmField val Light = STANDARD
        @JvmField val LightTheme = STANDARD
        @JvmField val Dark = LIGHTS_OUT
        @JvmField val MidnightTheme = LIGHTS_OUT
        @JvmField val PlatformDefault = LIGHTS_OUT
        @JvmField val HighContrast = HIGH_CONTRAST

        /** The composition local holding the mode; null where none is provided. */
        @JvmField val key = ContextKeyHolder.localKey

        /** The provided mode, or null. */
        @JvmStatic
        val current: LocalContextKey?
            @Composable @ReadOnlyComposable get() = ContextKeyHolder.localKey.current
    }
}
