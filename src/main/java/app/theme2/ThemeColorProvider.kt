package app.theme2

import androidx.compose.runtime.Composable
import app.sharedtransition.ui.LocalContextKey

object ThemeColorProvider : ThemeFactory {
    /**
     * Provides a ThemeColors object representing the color scheme for the application.
     *
     * The returned ThemeColors is determined based on the provided ThemeVariant:
     * - ThemeVariant.Light: Returns the light color scheme.
     * - ThemeVariant.Dark: Returns the dark color scheme.
     * - ThemeVariant.HighContrast: Returns the high-contrast color scheme.
     *
     * @param themeVariant The current theme variant of the application, used to determine the appropriate color scheme.
     * @return A ThemeColors object representing the color scheme matching the given theme variant.
     */
    @Composable
    override fun colorScheme(themeVariant: LocalContextKey): ThemeColors = when (themeVariant) {
        // Used as an expression with no else branch, so the when must cover every LocalContextKey
        // value; adding a value breaks compilation until it gets a scheme here.
        LocalContextKey.STANDARD -> LightColorScheme
        LocalContextKey.LIGHTS_OUT -> DarkColorScheme
        LocalContextKey.DIM -> HighContrastColorScheme // Use high contrast color scheme for high contrast themes
    }
}
