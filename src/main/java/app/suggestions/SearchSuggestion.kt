/*
 * One suggestion: its text, an entered length and a SuggestionType.
 */
package app.suggestions

data class SearchSuggestion(
    val text: String,
    val enteredLength: Int,
    val type: SuggestionType
)
