package app.palette

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The colour scheme provided to a subtree (none: built from the factory for the theme mode). */
object ColorLocals {
    @JvmField
    val LocalColorScheme: ProvidableCompositionLocal<ColorScheme?> = staticCompositionLocalOf { null }

    @JvmField
    val LocalColorSchemeFactory: ProvidableCompositionLocal<ColorSchemeFactory> = staticCompositionLocalOf { ColorSchemeFactory.Default }
}
