package palette

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme2.ThemeColors
import app.theme2.ThemeFactory
import app.theme2.ThemeLocals

/** The theme's colour scheme and its factory, under the names the app's files use. */
object PaletteLocals {
    val LocalPalette: ProvidableCompositionLocal<ThemeColors?> = ThemeLocals.localColors

    val LocalPaletteFactory: ProvidableCompositionLocal<ThemeFactory> = ThemeLocals.localFactory

    /** The theme mode ([PaletteSpec]) provided, null where none is. */
    @JvmField val palette: ProvidableCompositionLocal<PaletteSpec?> = app.sharedtransition.ui.ContextKeyHolder.localKey
}
