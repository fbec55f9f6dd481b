package app.deepsearch.ui

import U3.h
import U3.n
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Animates a scroll of [listState] by [fraction] of its viewport size over two seconds.
 */
fun scrollToFractionCoroutine(
    listState: LazyListState,
    fraction: Float
): suspend CoroutineScope.() -> Unit = {
    val viewportSize = listState.h().n
    val distance = fraction * viewportSize
    val spec = I3.f_2.h(2000, 0, null, 6)
    O3.V0_2.a(listState, distance, spec)
}
