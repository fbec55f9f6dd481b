package app.content

import app.grok.recentlydeleted.RecentlyDeletedComponent
import app.grok.recentlydeleted.RecentlyDeletedComponentState
import app.grok.recentlydeleted.RecentlyDeletedState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose behaviour is selected by [kind]; [target] is the object it acts on. Kind 4
 * (the body of EventCollector's kind 4) shows the recently deleted controller's state on its page.
 */
class StateCollector(val target: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> {
                val state = value as RecentlyDeletedState
                val loader = this.target as RecentlyDeletedComponent
                loader._state.value = RecentlyDeletedComponentState(state)
            }
            else -> throw IllegalArgumentException("no state collector of kind $kind")
        }
    }
}
