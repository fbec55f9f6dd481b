package app.imagine.ui3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The modifiers of this package's screens. */
object ScreenModifiers {
    /** A page's root: [modifier] (or none) filling the page it is drawn in. */
    @JvmStatic
    fun highlight(modifier: Modifier?, composer: Composer): Modifier = (modifier ?: Modifier).fillMaxSize()
}
