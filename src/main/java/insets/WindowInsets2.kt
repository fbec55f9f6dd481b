package insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import runtime.callComposable

/** Window insets as the decompiled screens read them. */
object WindowInsets2 {
    /** The navigation bar's height at the bottom of the window, in dp. */
    @JvmStatic
    fun bottomInset(composer: Composer): Float = callComposable(composer) {
        val density = LocalDensity.current
        WindowInsets.navigationBars.getBottom(density) / density.density
    }
}
