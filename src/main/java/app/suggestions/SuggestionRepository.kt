package app.suggestions

import app.util3.matchedLengthIgnoreCase
import com.squareup.wire.GrpcException
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOf
import pellevo.AcceptedSuggestionType
import pellevo.StreamSuggestionsRequest
import pellevo.StreamSuggestionsResponse
import pellevo.SuggestionServiceClient
import pellevo.SuggestionType as ProtoSuggestionType

/**
 * The streamed suggestions of the back end's SuggestionService. A query shorter than
 * [minQueryLength] or longer than [maxQueryLength] is not sent; the list shown holds at most
 * [maxResults] entries.
 */
class SuggestionRepository(
    private val client: SuggestionServiceClient,
    val minQueryLength: Int,
    val maxQueryLength: Int,
    val maxResults: Int,
) {
    /**
     * The running list for [query]: empty first, then each streamed suggestion folded in. A failed
     * stream ends the flow with the list so far.
     */
    fun streamSuggestions(query: String): Flow<List<SearchSuggestion>> {
        // Both limits are inclusive.
        if (query.length < minQueryLength || query.length > maxQueryLength) return flowOf(emptyList())
        val request = StreamSuggestionsRequest(
            query,
            listOf(
                AcceptedSuggestionType(ProtoSuggestionType.SUGGESTION_TYPE_QUICK_ANSWER, 1),
                AcceptedSuggestionType(ProtoSuggestionType.SUGGESTION_TYPE_GROK_COMPLETION, 3)
            )
        )
        return channelFlow {
            var list = emptyList<SearchSuggestion>()
            send(list)
            val (requests, responses) = client.StreamSuggestions().executeIn(this)
            requests.send(request)
            requests.close()
            try {
                for (response in responses) {
                    val suggestion = toSuggestion(response, query) ?: continue
                    list = merge(list, suggestion)
                    send(list)
                }
            } catch (e: GrpcException) {
                // The back end refused the stream: the list so far stays.
            } catch (e: IOException) {
                // The connection failed: the list so far stays.
            }
        }
    }

    /** A quick answer wins over a completion; a response with neither gives nothing. */
    private fun toSuggestion(response: StreamSuggestionsResponse, query: String): SearchSuggestion? {
        response.quick_answer?.text?.let { return SearchSuggestion(it, matchedLengthIgnoreCase(it, query), SuggestionType.QUICK_ANSWER) }
        response.grok_completion?.text?.let { return SearchSuggestion(it, matchedLengthIgnoreCase(it, query), SuggestionType.GROK_COMPLETION) }
        return null
    }

    /** Appends [element], drops case-insensitive repeats (the earlier entry stays), orders by source, caps at [maxResults]. */
    private fun merge(list: List<SearchSuggestion>, element: SearchSuggestion): List<SearchSuggestion> {
        val seen = HashSet<String>()
        return (list + element).filter { seen.add(it.text.lowercase(Locale.ROOT)) }
            .sortedBy { it.type.ordinal }
            .take(maxResults)
    }
}
