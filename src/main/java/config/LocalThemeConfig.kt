package config

import androidx.compose.runtime.ProvidableCompositionLocal
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey

/** The theme mode a screen provides (null where none is). */
val LocalThemeConfig: ProvidableCompositionLocal<LocalContextKey?> get() = ContextKeyHolder.localKey
