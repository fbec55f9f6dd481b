package app.overlay

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.StateFlow

/**
 * A camera session shown in a preview: it is enabled or disabled, follows a lifecycle owner,
 * scales its frames and publishes its state.
 */
interface SessionCoordinator {
    fun setEnabled(value: Boolean)

    val stateFlow: StateFlow<*>

    fun attach(lifecycleOwner: LifecycleOwner)

    /** Follows [lifecycleOwner] until cancelled; it never returns normally. */
    suspend fun observe(lifecycleOwner: LifecycleOwner): Nothing

    fun setScale(scaleFactor: Float)

    fun setContext(context: Context)

    fun getState(): Any?

    fun setDelay(startDelayMs: Long, loopDelayMs: Long)
}
