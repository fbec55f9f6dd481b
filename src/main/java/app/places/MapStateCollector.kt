/*
 * Turns the pager's observed value into a snapshot flow, passes it through distinctUntilChanged,
 * and hands each value to a collector sharing the coordinates map and mutable state.
 */
package app.places

import U3.PagerState
import wh.CoroutineScope
import z4.ComposerUtils
import z4.MutableState2
import zh.FlowUtils

internal class MapStateCollector(
    val pagerState: PagerState,
    val coordinatesByKey: Map<*, *>,
    val mutableState: MutableState2<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val pagerValues = FlowUtils.distinctUntilChanged(
            ComposerUtils.snapshotFlow(PagerValueLambda(pagerState, 0)),
        )
        FlowUtils.collectLatest(
            pagerValues,
            PagerValueCollector(pagerState, coordinatesByKey, mutableState, null),
        )
    }
}
