/*
 * Immutable holder of the current suggestion list, printed under the name State.
 */
package app.suggestions

data class SuggestionsState(
    val searchSuggestions: List<SearchSuggestion>
) {
    override fun toString(): String = "State(searchSuggestions=$searchSuggestions)"
}
