package app.lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the lifecycle of the screen it is bound to: [isResumed] is true while that screen is
 * resumed. Binding again follows the newer lifecycle.
 */
class LifecycleBinder {
    private val resumed = MutableStateFlow(false)
    val isResumed: StateFlow<Boolean> = resumed.asStateFlow()
    private var bound: Pair<Lifecycle, Lifecycle.Callbacks>? = null

    fun bind(lifecycle: Lifecycle) {
        bound?.let { (old, callbacks) -> old.unsubscribe(callbacks) }
        resumed.value = lifecycle.state == Lifecycle.State.RESUMED
        val callbacks = object : Lifecycle.Callbacks {
            override fun onResume() { resumed.value = true }
            override fun onPause() { resumed.value = false }
            override fun onDestroy() { resumed.value = false }
        }
        bound = lifecycle to callbacks
        lifecycle.subscribe(callbacks)
    }
}
