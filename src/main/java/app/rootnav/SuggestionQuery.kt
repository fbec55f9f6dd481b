package app.rootnav

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.StateFlow

/** What the search field holds, as it changes: the suggestions follow its text. */
typealias SuggestionQuery = StateFlow<TextFieldValue>
