/*
 * Reads seven card and chart feature flags one after another, then writes all of them into the
 * shared conversation state in a single update.
 */
package app.chat4

import app.attachment.InputController
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureFlag
import chat.ChatStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Reads which of a response's cards the chat shows from the feature flags, into [state] at once. */
class FeatureFlowFetcher(
    private val state: MutableStateFlow<ConversationState>,
    private val flags: FeatureConfigRepository,
    private val input: InputController,
    private val store: ChatStore,
) {
    suspend fun start() {
        // The reads suspend in turn, and the state is written only after all seven have returned.
        // Observers therefore see either none of the new values or all of them.
        val weather = flags.isEnabled(FeatureFlag.ANDROID_CHAT_WEATHER_CARD_ENABLED)
        val finance = flags.isEnabled(FeatureFlag.ANDROID_CHAT_FINANCE_CARD_ENABLED)
        val sports = flags.isEnabled(FeatureFlag.ANDROID_CHAT_SPORTS_CARD_ENABLED)
        val places = flags.isEnabled(FeatureFlag.ANDROID_CHAT_PLACES_CARD_ENABLED)
        val images = flags.isEnabled(FeatureFlag.ANDROID_CHAT_IMAGE_GENERATION_CARD_ENABLED)
        val charts = flags.isEnabled(FeatureFlag.ANDROID_CHARTJS_ENABLED)
        val memory = flags.isEnabled(FeatureFlag.ANDROID_CHAT_MEMORY_CARD_ENABLED)
        // MutableStateFlow.update retries its copy against the current value, so fields that other
        // writers change meanwhile are kept. Only the seven flag fields are replaced.
        state.update {
            it.copy(
                isWeatherCardEnabled = weather, isFinanceCardEnabled = finance, isSportsCardEnabled = sports,
                isPlacesCardEnabled = places, isImageGenerationCardEnabled = images, isChartJsEnabled = charts,
                isMemoryCardEnabled = memory,
            )
        }
    }
}
