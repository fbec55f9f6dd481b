/*
 * Runs SourceLoadLambda on the api's dispatcher and waits for it, then collects sourceChanges,
 * paired with previous values, into a PresetFeedCollector on the repository's scope.
 */
package app.imagefeed

import flows.collectIn
import flows.pairWithPrevious
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import sourceapi.SourceLoadLambda

class ImageFeedStartAction(
    private val viewModel: FeedRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(input: CoroutineScope) {
        val api = this.viewModel.api
        withContext(api.dispatcher, SourceLoadLambda(api))
        api.sourceChanges.pairWithPrevious().collectIn(this.viewModel.scope, PresetFeedCollector(this.viewModel))
    }
}
