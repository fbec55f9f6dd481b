package app.content

import app.grok.recentlydeleted.RecentlyDeletedComponent
import app.grok.recentlydeleted.RecentlyDeletedComponentState
import app.grok.recentlydeleted.RecentlyDeletedState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector whose behaviour is selected by [kind]; [target] is the object it acts on. Kind 0
 * and kind 4 are the bodies of EventCollector's kinds 0 and 4 (EventCollector, which merges
 * collectors of unrelated screens, stays out): kind 0 runs the conversation history's confirmed
 * download request, kind 4 shows the recently deleted controller's state on its page.
 */
class StateCollector(val target: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val request = value as ItemRequest
                val component = this.target as ConversationComponent
                // A coroutine is launched for each request, so emit returns without waiting for
                // the check to finish.
                component.scope.launch { StoragePermissionCheck(component, request)() }
            }
            4 -> {
                val state = value as RecentlyDeletedState
                val loader = this.target as RecentlyDeletedComponent
                loader._state.value = RecentlyDeletedComponentState(state)
            }
            else -> throw IllegalArgumentException("no state collector of kind $kind")
        }
    }
}
