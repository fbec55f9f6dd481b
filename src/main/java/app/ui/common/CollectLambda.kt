package app.ui.common

import app.content.EventCollector
import app.ui6.D4_2
import kotlinx.coroutines.CoroutineScope
import zh.j

/**
 * Collects [flow] with an [EventCollector] for [uiState].
 */
class CollectLambda(
    val flow: j<Any?>,
    val uiState: D4_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // `p1` is unused. This call suspends until `flow` completes.
        flow.collect(EventCollector(uiState, 5))
    }
}
