package design

import androidx.compose.runtime.ProvidableCompositionLocal
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey

/** The theme mode a screen provides (null where none is), under the name the app's files use. */
object ThemeConfigLocals {
    val LocalThemeConfig: ProvidableCompositionLocal<LocalContextKey?> = ContextKeyHolder.localKey
}
