package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal

/** The provided theme colours (null where none are provided): ThemeLocals.localColors. */
val LocalThemeColors: ProvidableCompositionLocal<ThemeColors?> get() = ThemeLocals.localColors

/** The theme factory that builds colours for a theme mode: ThemeLocals.localFactory. */
val LocalThemeFactory: ProvidableCompositionLocal<ThemeFactory> get() = ThemeLocals.localFactory
