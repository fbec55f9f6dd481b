package app.observers

import app.imagine.feed.VideoComponent
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.cancel

/**
 * The video component's lifecycle callbacks (kind 2): when [lifecycle] is destroyed they stop
 * listening and cancel the component's scope.
 */
class LifecycleEffect2(
    private val lifecycle: Lifecycle,
    private val owner: Any,
    private val kind: Int,
) : Lifecycle.Callbacks {
    override fun onDestroy() {
        require(kind == 2) { "Unknown kind $kind" }
        lifecycle.unsubscribe(this)
        (owner as VideoComponent).coroutineScope.cancel()
    }
}
