package app.suggestions

/** Gives the typeahead settings of each suggestion source. */
fun interface ChildPageLambda {
    suspend fun suggestionConfigs(): SuggestionConfigs
}

/** The typeahead settings: [bing] for fetched search completions, [chat] for the streamed ones. */
class SuggestionConfigs(val bing: SuggestionSourceConfig, val chat: SuggestionSourceConfig)

/** How long, in milliseconds, typing must pause before this source is asked. */
class SuggestionSourceConfig(val debounce: Long)
