@file:Suppress("ClassName")

package c

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import runtime.callComposable

/** Compose's outlined reads of the system theme (its minified name). */
object b_2 {
    /**
     * Whether the system is in dark theme, read inside a replace group keyed [key]; the callers
     * pass the composer twice and a trailing false.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun C(composer: Composer, key: Int, same: Composer, unused: Boolean): Boolean {
        composer.startReplaceGroup(key)
        val dark = callComposable(composer) { isSystemInDarkTheme() }
        composer.endReplaceGroup()
        return dark
    }
}
