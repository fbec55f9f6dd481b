/*
 * Decides from the count, the two flags and the item total whether to set flag and pass the last
 * item index to pager.f, then always calls animatedValue.g(maxCount) and sets countState to true,
 * whichever branch ran.
 */
package app.chat4

import U3.f
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import composition.setValue
import runtime.getValue
import z4.f
import z4.g

suspend fun AutoRetryEffect(
    maxCount: Int,
    autoAdvance: Boolean,
    pager: LazyListState,
    state: MutableIntState,
    countState: MutableState<Boolean>,
    flag: MutableState<Boolean>,
    countValue: State<*>
) {
    val animatedValue = state
    val remaining = maxCount - animatedValue.f()
    val shouldAdvance = (autoAdvance && (countState.getValue() || !flag.getValue())) ||
        (animatedValue.f() != maxCount && remaining >= 0 && maxCount > 0 && (countValue.getValue() as Number).toInt() > 1)
    if (shouldAdvance) {
        flag.setValue(true)
        // countValue must hold a Number or the cast throws; with three items lastIndex is 2.
        val lastIndex = (countValue.getValue() as Number).toInt() - 1
        pager.f(lastIndex, 0)
    }
    animatedValue.g(maxCount)
    countState.setValue(true)
}
