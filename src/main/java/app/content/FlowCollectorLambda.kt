package app.content

import app.content.StateCollector as EventCollector
import kotlinx.coroutines.CoroutineScope

/**
 * mediaController is read from viewModel when invoked, not when constructed.
 */
class FlowCollectorLambda(val viewModel: ConversationComponent) : suspend (CoroutineScope) -> Unit {

    // Collects the media controller's events for as long as the coroutine runs; collect never returns.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.mediaController.eventFlow.collect(EventCollector(viewModel, 0))
    }
}
