package app.sharedtransition.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import runtime.callComposable

/** Theme-mode reads for the decompiled Java callers that hold an explicit composer. */
object ThemeModes {
    /** Whether the system is in dark theme, read in a replace group under [key]. */
    @JvmStatic
    fun isSystemDark(composer: Composer, key: Int): Boolean {
        composer.startReplaceGroup(key)
        val dark = callComposable(composer) { isSystemInDarkTheme() }
        composer.endReplaceGroup()
        return dark
    }
}
