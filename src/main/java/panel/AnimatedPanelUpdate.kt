package panel

import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Updates an animated panel's view: [composed] fills it with the panel's content, it takes
 * [enabled], and when [visible] changed since the last update it fades in or out over [duration]
 * ms on the controller's scope (at once when [duration] is 0 or less), hidden views being gone.
 */
class AnimatedPanelUpdate(
    private val controller: PanelController,
    private val composed: (Any?) -> Unit,
    private val duration: Long,
    private val visible: Boolean,
    private val enabled: Boolean,
) : (View) -> Unit {
    override fun invoke(view: View) {
        composed(view)
        view.isEnabled = enabled
        if (controller.shown == visible) return
        val first = controller.shown == null
        controller.shown = visible
        controller.fade?.cancel()
        val target = if (visible) 1f else 0f
        if (first || duration <= 0L) {
            view.alpha = target
            view.visibility = if (visible) View.VISIBLE else View.GONE
            return
        }
        controller.markStart()
        view.visibility = View.VISIBLE
        val from = view.alpha
        controller.fade = controller.scope.launch {
            val steps = (duration / FRAME_MS).coerceAtLeast(1L)
            for (step in 1..steps) {
                delay(FRAME_MS)
                view.alpha = from + (target - from) * step / steps
            }
            if (!visible) view.visibility = View.GONE
            controller.markEnd()
        }
    }

    private companion object {
        const val FRAME_MS = 16L
    }
}
