/*
 * Consumes the channel until it is closed. Each signal clears the scheduled flag and checks under
 * ModifyDispatcher's lock whether the global state has pending changes. The changes are dispatched
 * only if there are some.
 */
package ui.compose.host

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import ui.compose.state.ModifyDispatcher

class FrameLoopCoroutine(@JvmField val channel: Channel<Unit>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every signal on the channel dispatches the pending state changes, if there are any
        channel.consumeEach {
            FrameSignals.scheduled.set(false)
            val isPending = synchronized(ModifyDispatcher.lock) {
                // A null changes record counts as nothing pending.
                ModifyDispatcher.globalState.changes?.hasPendingChanges() ?: false
            }
            if (isPending) {
                ModifyDispatcher.dispatchChanges()
            }
        }
    }
}
