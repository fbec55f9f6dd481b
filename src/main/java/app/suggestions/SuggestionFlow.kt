/*
 * Turns a stream of typed queries into one flow of suggestion lists from two sources. The fetch
 * path waits for the Bing config's debounce and asks the service for each query text. The stream
 * path runs only when the streaming flag is enabled; it waits for the chat config's debounce and
 * relays the repository's stream. Both sources run on backgroundContext, and streamed items are
 * listed ahead of fetched ones.
 */
package app.suggestions

import app.feedback.FeatureConfigRepository
import app.feedback.FeatureFlag
import app.rootnav.SuggestionQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.CoroutineContext

class SuggestionFlow(
    private val service: SuggestionService?,
    private val repository: SuggestionRepository,
    private val client: ChildPageLambda,
    private val featureConfig: FeatureConfigRepository,
    val backgroundContext: CoroutineContext,
) {
    suspend fun suggestionFlow(query: SuggestionQuery): Flow<List<SearchSuggestion>> {
        val configs = client.suggestionConfigs()
        val bing = configs.bing

        // transformLatest cancels a pending fetch when newer text arrives; a null service or
        // result emits nothing, so combine keeps the previous fetched list.
        val fetchFlow = query.debounce(bing.debounce).transformLatest { inputValue ->
            val suggestions = service?.fetchSuggestions(inputValue.text)
            suggestions?.let { emit(it) }
        }.flowOn(backgroundContext)

        val streamFlow = if (featureConfig.isEnabled(FeatureFlag.ANDROID_CHAT_STREAMING_SUGGESTIONS_ENABLED)) {
            val chat = configs.chat
            query.debounce(chat.debounce).transformLatest { inputValue ->
                emitAll(repository.streamSuggestions(inputValue.text))
            }.flowOn(backgroundContext)
        } else {
            // With the flag off, this source stays an empty list, so the output holds fetched
            // items only.
            flowOf(emptyList<SearchSuggestion>())
        }

        // Both sources start out empty so the combined flow emits before either one has results.
        return fetchFlow.onStart { emit(emptyList()) }
            .combine(streamFlow.onStart { emit(emptyList()) }) { fetch, stream ->
                stream + fetch
            }
            .onEach { }
    }
}
