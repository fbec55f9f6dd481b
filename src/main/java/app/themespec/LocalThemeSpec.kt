package app.themespec

import androidx.compose.runtime.ProvidableCompositionLocal
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey

/** The theme mode a subtree asked for (null: follow the system). */
val LocalThemeSpec: ProvidableCompositionLocal<LocalContextKey?> = ContextKeyHolder.localKey
