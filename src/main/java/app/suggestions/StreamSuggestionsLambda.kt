/*
 * Turns a query string into a flow of suggestion lists and forwards every list to the collector. A
 * query whose length falls outside the repository's bounds gets a single empty list and no
 * request. Any other query builds a stream request that accepts quick answers and Grok
 * completions. It wraps the response stream in a chain of flows and folds the results into a
 * running list that starts out empty.
 */
package app.suggestions

import app.imagine.feed.ChainedFlow
import app.ui.common.CombinedFlow
import app.flows.value.ValueFlow
import com.google.android.gms.internal.measurement.n2_2
import pellevo.AcceptedSuggestionType
import pellevo.StreamSuggestionsRequest
import pellevo.SuggestionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

class StreamSuggestionsLambda(
    val bounds: SuggestionRepository,
    val service: SuggestionFlow,
    val dedupeBounds: SuggestionRepository
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // value must be a String; any other type makes the cast throw.
        val p = value as String
        val flow: Flow<Any?>
        // Query too short/long: emit an empty list without hitting the network.
        if (p.length < bounds.minQueryLength || p.length > bounds.maxQueryLength) {
            flow = ValueFlow(emptyList<Any?>(), 3)
        } else {
            val api = service.api
            val client = api.clients.suggestionServiceClient.value
            val request = StreamSuggestionsRequest(
                p,
                listOf(
                    AcceptedSuggestionType(SuggestionType.SUGGESTION_TYPE_QUICK_ANSWER, 1),
                    AcceptedSuggestionType(SuggestionType.SUGGESTION_TYPE_GROK_COMPLETION, 3)
                )
            )

            // Stream the suggestions, fold each arrival into the running list, and start with an empty list.
            val streamCall = StreamSuggestionsLambda2()
            val tracker = api.tracker
            val responses = n2_2.B0(client, api.headers, api.scope, tracker, "stream_suggestions", request, streamCall)
            // The fold is seeded with an empty list and uses the kind 0 merge. Each arrival is
            // appended, deduplicated case-insensitively keeping the first occurrence, sorted, and
            // capped at dedupeBounds.maxResults.
            flow = CombinedFlow(
                emptyList<Any?>(),
                ChainedFlow(
                    ChainedFlow(
                        CombinedFlow(responses, service, p, 3),
                        3
                    ),
                    4
                ),
                SuggestionMergeLambda(0, dedupeBounds),
                4
            ).onStart(EmptyEmitLambda())
        }
        // Suspends until the chosen flow completes, passing each list on as it arrives.
        collector.emitAll(flow)
    }
}
