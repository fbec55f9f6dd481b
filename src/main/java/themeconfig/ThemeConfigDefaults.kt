package themeconfig

import androidx.compose.runtime.Composable
import app.runtime.tasks.ActivityContextHelper
import app.sharedtransition.ui.LocalContextKey

/** The theme mode used where a screen provides none. */
object ThemeConfigDefaults {
    /** Light in a preview, else dark when the system's dark setting is on. */
    @Composable
    fun fallback(): LocalContextKey = ActivityContextHelper.resolveContextKey()
}
