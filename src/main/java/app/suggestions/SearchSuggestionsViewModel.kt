/*
 * Keeps a suggestions state flow for a component, filled from SuggestionFlow. At construction it
 * starts an empty state and launches a coroutine on the background context under a SupervisorJob.
 * If the suggestions feature flag is off, the coroutine ends and the list stays empty. Otherwise
 * it hands provider.query to the flow and copies each emitted list into state.
 */
package app.suggestions

import app.analytics.GrokAnalytics
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureFlag
import app.feedback.FeedbackReporter
import app.ui.util.ComponentContext
import app.ui.util.scope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SearchSuggestionsViewModel(
    val config: ComponentContext,
    val provider: ChatApi,
    private val grokAnalytics: GrokAnalytics,
    backgroundContext: CoroutineContext,
    private val flow: SuggestionFlow,
    private val featureConfig: FeatureConfigRepository,
    private val flagProvider: FeedbackReporter
) : ComponentContext by config {
    val state: MutableStateFlow<SuggestionsState>

    init {
        val suggestionScope = scope(backgroundContext + SupervisorJob())
        state = MutableStateFlow(SuggestionsState(emptyList()))
        suggestionScope.launch {
            if (!featureConfig.isEnabled(FeatureFlag.ANDROID_CHAT_BING_CLOUDFARE_SUGGESTIONS_ENABLED)) {
                return@launch
            }
            val result = provider.query
            // collectLatest drops work on an older list when a newer one arrives, and update
            // replaces only the list, keeping other fields.
            flow.suggestionFlow(result).collectLatest { suggestions ->
                state.update { it.copy(searchSuggestions = suggestions) }
            }
        }
    }
}
