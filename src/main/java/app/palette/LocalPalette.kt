package app.palette

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.sharedtransition.ui.SearchIcons

/** The colour palette a screen provides; null where none is, so callers fall back to the default one. */
val LocalPalette: ProvidableCompositionLocal<SearchIcons?> = staticCompositionLocalOf { null }
