/*
 * When busy holds more than one entry, the job calls listState.A with the scroller's current float
 * value and the second-to-last entry; otherwise it does nothing.
 */
package app.ui.compose3

import I3.o0_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.navigation.BackStackEntry
import kotlinx.coroutines.CoroutineScope
import z4.e0_2

class ScrollToLastItemJob(
    val listState: o0_2,
    val busy: MutableState,
    val scroller: e0_2
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if ((busy.value as List<BackStackEntry>).size > 1) {
            listState.A(
                (scroller as MutableFloatState).f(),
                (busy.value as List<BackStackEntry>).get((busy.value as List<BackStackEntry>).size - 2)
            )
        }
    }
}
