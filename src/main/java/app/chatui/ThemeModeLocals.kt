package app.chatui

import androidx.compose.runtime.ProvidableCompositionLocal
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey

/** The theme mode provided to a subtree (none: the system's). */
object ThemeModeLocals {
    @JvmField
    val LocalThemeMode: ProvidableCompositionLocal<LocalContextKey?> = ContextKeyHolder.localKey
}
