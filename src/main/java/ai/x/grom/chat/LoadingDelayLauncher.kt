package ai.x.grom.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Shows the loading spinner only when loading lasts: [delayElapsed] turns true after
 * [DELAY_MS] of loading with no rows yet, and false as soon as loading ends.
 */
class LoadingDelayLauncher(
    private val loading: Boolean,
    private val messages: List<*>,
    private val delayElapsed: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        if (loading && messages.isEmpty()) {
            delay(DELAY_MS)
            delayElapsed.value = true
        } else {
            delayElapsed.value = false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)

    companion object {
        const val DELAY_MS = 500L
    }
}
