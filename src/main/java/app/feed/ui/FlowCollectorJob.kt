/*
 * Turns reads of a lazy grid's state into a snapshotFlow and collects the emitted values with
 * ActionCollector, which receives the mutable state. The flow emits only when the read value
 * changes, and run suspends until cancelled.
 */
package app.feed.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.dispatch5.ActionCollector
import app.state.StateReader

class FlowCollectorJob(private val flow: LazyGridState, private val state: MutableState<Any?>) {
    suspend fun run() { snapshotFlow(StateReader(flow, 1)).collect(ActionCollector(state, 2)) }
}
