package app.display

import androidx.compose.runtime.ProvidableCompositionLocal
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey

/** The theme mode a screen provides (null where none is, so it follows the system's dark setting). */
val LocalDisplayMode: ProvidableCompositionLocal<LocalContextKey?> get() = ContextKeyHolder.localKey
