package app.ui.common

import app.content.EventCollector
import app.ui6.D4_2
import wh.G_2
import zh.j

/**
 * Collects [flow] with an [EventCollector] for [uiState].
 */
class CollectLambda(
    val flow: j<Any?>,
    val uiState: D4_2,
) : suspend (G_2) -> Unit {

    override suspend fun invoke(p1: G_2) {
        // `p1` is unused. This call suspends until `flow` completes.
        flow.collect(EventCollector(uiState, 5))
    }
}
