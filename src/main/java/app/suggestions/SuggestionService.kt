/*
 * Contract for fetching a list of suggestions for a query string.
 */
package app.suggestions

interface SuggestionService {
    suspend fun fetchSuggestions(query: String): List<SearchSuggestion>
}
