package app.suggestions

/** Where a search suggestion came from. */
enum class SuggestionType {
    BING_SEARCH,
    QUICK_ANSWER,
    GROK_COMPLETION,
}

typealias SuggestionType2 = SuggestionType
