/*
 * Dismisses the top back-stack entry while a flow is collected. With more than one entry, it first
 * zeroes the scroller and marks the top two entries as transitioning on items. It then collects
 * value through a FetchEntriesContinuation that shares lastState, busy and scroller. Afterwards,
 * if more than one entry remains, it clears busy and pops the saved top entry, passing false.
 */
package app.ui.compose3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.flows.FetchEntriesContinuation
import app.navigation.BackStackEntry
import ig.g_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import z4.e0_2

class DismissLastItemJob(
    val items: FlowCollector2,
    val lastState: MutableState,
    val scroller: e0_2,
    val busy: MutableState
) {

    suspend operator fun invoke(value: Flow) {
        val listSize = (lastState.value as List<BackStackEntry>).size

        var popItem: BackStackEntry? = null

        if (listSize > 1) {
            (scroller as MutableFloatState).g(0f)
            popItem = g_2.Z0(lastState.value as List<BackStackEntry>) as BackStackEntry
            items.markTransitioning(popItem)
            items.markTransitioning((lastState.value as List<BackStackEntry>)[(lastState.value as List<BackStackEntry>).size - 2])
        }

        try {
            value.collect(FetchEntriesContinuation(lastState, busy, scroller, 1))
        } catch (e: CancellationException) {
            // A cancelled collection ends the job with no pop, and busy is cleared only while more
            // than one entry remains.
            if ((lastState.value as List<BackStackEntry>).size > 1) {
                busy.value = false
            }
            return
        }

        try {
            if ((lastState.value as List<BackStackEntry>).size > 1) {
                busy.value = false
                items.pop(popItem!!, false)
            }
        } catch (e: CancellationException) {
            if ((lastState.value as List<BackStackEntry>).size > 1) {
                busy.value = false
            }
        }
    }
}
