package app.systemtheme

import androidx.compose.runtime.Composer
import app.runtime.tasks.ActivityContextHelper
import app.sharedtransition.ui.LocalContextKey

/** The theme mode where none is provided: light in a preview, else dark when the system's dark setting is on. */
object SystemThemes {
    @JvmStatic
    fun currentMode(composer: Composer): LocalContextKey = ActivityContextHelper.resolveContext(composer)
}
