package app.content

import app.content.StateCollector as EventCollector

/**
 * mediaController is read from viewModel when invoked, not when constructed.
 */
class FlowCollectorLambda(val viewModel: ConversationComponent) : suspend (wh.G_2) -> Unit {

    // Collects the media controller's events for as long as the coroutine runs; collect never returns.
    override suspend fun invoke(coroutineScope: wh.G_2) {
        viewModel.mediaController.eventFlow.collect(EventCollector(viewModel, 0))
    }
}
