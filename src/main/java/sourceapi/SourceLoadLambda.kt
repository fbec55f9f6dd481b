package sourceapi

import feedapi.ApiClient
import kotlinx.coroutines.CoroutineScope

/** Loads [api]'s presets (run on the source's dispatcher before the feed follows its changes). */
class SourceLoadLambda(private val api: ApiClient) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = api.load()
}
