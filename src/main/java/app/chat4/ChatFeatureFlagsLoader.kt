/*
 * Reads experiment and feature-flag settings and writes them into the chat controller's state in
 * one update. Two values come from the uploader, which must be a ChatDataProviderImpl. Each card
 * and chart toggle comes from one eventTracker isEnabled check on a single FeatureFlag.
 */
package app.chat4

import chatdata.ChatDataProviderImpl
import app.feedback.FeatureFlag

class ChatFeatureFlagsLoader(private val viewModel: GrokChatController) {

    suspend fun load() {
        // The lambda copies the current state, so only these ten fields change and every other
        // field keeps its prior value. An uploader of any other type makes the cast throw
        // ClassCastException.
        viewModel.stateFlow.update { it ->
            it.copy(
                shouldUseChatExperience = (viewModel.uploader as ChatDataProviderImpl).shouldUseChatExperience(),
                chatExperimentGroup = (viewModel.uploader as ChatDataProviderImpl).isChatExperimentGroup(),
                scrollToBottomByDefault = viewModel.eventTracker.isEnabled(FeatureFlag.ANDROID_SCROLL_TO_BOTTOM_BY_DEFAULT),
                isWeatherCardEnabled = viewModel.eventTracker.isEnabled(FeatureFlag.ANDROID_CHAT_WEATHER_CARD_ENABLED),
                isFinanceCardEnabled = viewModel.eventTracker.isEnabled(FeatureFlag.ANDROID_CHAT_FINANCE_CARD_ENABLED),
                isSportsCardEnabled = viewModel.eventTracker.isEnabled(FeatureFlag.ANDROID_CHAT_SPORTS_CARD_ENABLED),
                isPlacesCardEnabled = viewModel.eventTracker.isEnabled(FeatureFlag.ANDROID_CHAT_PLACES_CARD_ENABLED),
                isImageGenerationCardEnabled = viewModel.eventTracker.isEnabled(FeatureFlag.ANDROID_CHAT_IMAGE_GENERATION_CARD_ENABLED),
                isChartJsEnabled = viewModel.eventTracker.isEnabled(FeatureFlag.ANDROID_CHARTJS_ENABLED),
                isMemoryCardEnabled = viewModel.eventTracker.isEnabled(FeatureFlag.ANDROID_CHAT_MEMORY_CARD_ENABLED)
            )
        }
    }
}
