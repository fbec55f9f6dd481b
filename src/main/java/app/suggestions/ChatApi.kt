package app.suggestions

import app.rootnav.SuggestionQuery

/** The search field's input that the suggestions component is given. */
class ChatApi(val value: SuggestionQuery) {
    /** The query the suggestions follow: the field's value as it changes. */
    val query: SuggestionQuery get() = value
}
