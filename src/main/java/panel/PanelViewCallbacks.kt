package panel

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * The view callbacks of an animated panel, by [kind]: 1 makes the panel's view (an empty frame
 * that the panel's content fills) for a context; 2 resets a view that is reused: its fade is
 * stopped and it is shown at full opacity.
 */
class PanelViewCallbacks<in P, out R>(private val kind: Int) : (P) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: P): R = when (kind) {
        1 -> FrameLayout(p as Context) as R
        else -> {
            val view = p as View
            view.animate().cancel()
            view.alpha = 1f
            Unit as R
        }
    }
}
