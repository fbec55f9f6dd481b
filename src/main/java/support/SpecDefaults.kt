package support

import androidx.compose.runtime.Composer
import app.runtime.tasks.ActivityContextHelper
import app.sharedtransition.ui.LocalContextKey

/** Defaults of the theme's spec. */
object SpecDefaults {
    /** The theme mode to build for where none is provided: the one the system's setting gives. */
    @JvmStatic
    fun resolve(composer: Composer): LocalContextKey = ActivityContextHelper.defaultContextKey(composer)
}
