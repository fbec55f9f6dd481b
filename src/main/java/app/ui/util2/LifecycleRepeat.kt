package app.ui.util2

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle as essentyRepeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Runs [block] on [context] each time the lifecycle reaches STARTED and cancels it when it falls
 * below; returns once the lifecycle is destroyed (Essenty's repeatOnLifecycle at STARTED).
 */
suspend fun Lifecycle.repeatOnLifecycle(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
    essentyRepeatOnLifecycle(Lifecycle.State.STARTED, context, block)
}
