/*
 * Wraps a downstream collector and rewrites each result value before forwarding it, with kind
 * choosing the payload shape. Failures pass through unchanged in both modes. In kind 0, a Success
 * holding strings becomes one Success holding a list of BING_SEARCH suggestions. In any other
 * kind, a Success holding a stream response becomes a Success holding at most one suggestion. Each
 * suggestion carries the value that matchedLengthIgnoreCase computes from its text and the query.
 */
package app.suggestions

import app.result.Failure
import app.result.Success
import app.util3.matchedLengthIgnoreCase
import pellevo.StreamSuggestionsResponse
import kotlinx.coroutines.flow.FlowCollector

class SuggestionResponseMapper(
    val downstream: FlowCollector<Any?>,
    val service: SuggestionFlow,
    val query: String,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Any value that is neither Failure nor Success throws
                // NoWhenBranchMatchedException.
                when (value) {
                    is Failure -> downstream.emit(value)
                    is Success<*> -> {
                        // Bing completions: map raw strings to SearchSuggestion and re-wrap in Success.
                        val texts = value.value as List<String>
                        // Yields one suggestion per string, in the same order; an empty list still
                        // emits a Success holding an empty list.
                        downstream.emit(Success(texts.map { text ->
                            SearchSuggestion(text, matchedLengthIgnoreCase(text, query), SuggestionType2.BING_SEARCH)
                        }))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Quick answer first, Grok completion otherwise; nothing is emitted when neither has text.
                when (value) {
                    is Failure -> downstream.emit(value)
                    is Success<*> -> {
                        // The payload must be a StreamSuggestionsResponse, or the cast throws.
                        val response = value.value as StreamSuggestionsResponse
                        val quickAnswerText = response.quick_answer?.text
                        val suggestion: SearchSuggestion? = if (quickAnswerText != null) {
                            SearchSuggestion(quickAnswerText, matchedLengthIgnoreCase(quickAnswerText, query), SuggestionType2.QUICK_ANSWER)
                        } else {
                            val completionText = response.grok_completion?.text
                            if (completionText != null) {
                                SearchSuggestion(completionText, matchedLengthIgnoreCase(completionText, query), SuggestionType2.GROK_COMPLETION)
                            } else {
                                null
                            }
                        }
                        // A response with neither text emits nothing for that value.
                        if (suggestion != null) downstream.emit(Success(suggestion))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
