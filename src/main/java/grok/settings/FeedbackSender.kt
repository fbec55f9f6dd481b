/*
 * Logs the given text as a settings feedback analytics event, attached under the text_feedback
 * parameter key.
 */
package grok.settings

import analytics.logEvent
import app.feedback.AnalyticsEvent

class FeedbackSender(
    private val viewModel: GrokCustomizationComponent,
    private val text: String,
) {
    suspend operator fun invoke() {
        viewModel.analytics.logEvent(
            event = AnalyticsEvent.SETTINGS_FEEDBACK,
            "text_feedback" to text,
        )
    }
}
