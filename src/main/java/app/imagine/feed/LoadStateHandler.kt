package app.imagine.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the Imagine feature config and stores it in the feed state.
 *
 * @param owner The [ImageFeedComponent] owner.
 */
class LoadStateHandler(
    private val owner: ImageFeedComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing here catches a failure of `getConfig`, so the state stays unchanged when it
        // throws.
        val config = owner.connection.getConfig()
        owner.stateFlow.update { s -> s.copy(imagineFeatureConfig = config) }
    }
}
