/*
 * Builds a colour scheme for each theme mode from fixed theme colours. Subclasses may override
 * create, and the companion Default is the plain factory.
 */
package app.palette

import androidx.compose.runtime.Composer
import app.sharedtransition.ui.LocalContextKey
import app.theme2.ThemeColors

/** Makes the colour scheme of a theme mode. */
open class ColorSchemeFactory {
    open fun create(mode: LocalContextKey, @Suppress("UNUSED_PARAMETER") composer: Composer): ColorScheme = ColorScheme(
        when (mode) {
            LocalContextKey.STANDARD -> ThemeColors.light
            LocalContextKey.LIGHTS_OUT -> ThemeColors.dark
            LocalContextKey.DIM -> ThemeColors.highContrast
        },
    )

    companion object Default : ColorSchemeFactory()
}
