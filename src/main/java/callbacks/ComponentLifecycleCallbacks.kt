package callbacks

import com.arkivanov.essenty.lifecycle.Lifecycle
import grok.settings.GrokCustomizationComponent
import kotlinx.coroutines.cancel

/**
 * The settings component's lifecycle callbacks (kind 2): when [lifecycle] is destroyed they stop
 * listening and cancel the component's scope.
 */
class ComponentLifecycleCallbacks(
    private val lifecycle: Lifecycle,
    private val owner: Any,
    private val kind: Int,
) : Lifecycle.Callbacks {
    override fun onDestroy() {
        require(kind == 2) { "Unknown kind $kind" }
        lifecycle.unsubscribe(this)
        (owner as GrokCustomizationComponent).scope.cancel()
    }
}
