package app.sharedtransition.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The app's theme variant: the mode a screen is drawn in, and the appearance that the settings page
 * stores by its name (STANDARD, LIGHTS_OUT or DIM, the names the device environment reads). The
 * companion's other names are the same variants as other files call them: Light is STANDARD, Dark
 * is LIGHTS_OUT (what the system's dark setting gives), HighContrast is DIM.
 */
enum class LocalContextKey {
    STANDARD,
    LIGHTS_OUT,
    DIM;

    companion object {
        @JvmField val Light = STANDARD
        @JvmField val LightTheme = STANDARD
        @JvmField val Dark = LIGHTS_OUT
        @JvmField val MidnightTheme = LIGHTS_OUT
        @JvmField val HighContrast = DIM
        @JvmField val PlatformDefault = DIM
        @JvmField val HIGH_CONTRAST = DIM

        /** The composition local holding the mode; null where none is provided. */
        @JvmField val key = ContextKeyHolder.localKey

        /** The provided mode, or null. */
        @JvmStatic
        val current: LocalContextKey?
            @Composable @ReadOnlyComposable get() = ContextKeyHolder.localKey.current
    }
}
