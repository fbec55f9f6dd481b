package app.scopes

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/** A coroutine scope that lives as long as [lifecycle]: it is cancelled when the lifecycle is destroyed. */
class LifecycleScope(lifecycle: Lifecycle) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    init {
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            cancel()
        } else {
            lifecycle.subscribe(object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    cancel()
                }
            })
        }
    }
}
