/*
 * Suspend function object returning the client's StreamSuggestions result unchanged.
 */
package app.suggestions

import pellevo.SuggestionServiceClient

class StreamSuggestionsLambda2 : suspend (SuggestionServiceClient) -> Any? {
    override suspend fun invoke(repository: SuggestionServiceClient): Any? {
        return repository.StreamSuggestions()
    }
}
