package app.util2

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackHost
import app.feedback.SurveyTriggerCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the satisfaction flow of [owner]'s analytics ([kind] 2, the only kind the app uses):
 * each event that signals satisfaction adds its points to the user's total, one that signals
 * dissatisfaction takes them away, and the survey decides on the new total. Other events are skipped.
 */
class SatisfactionCollector(private val owner: FeedbackHost, private val kind: Int) : FlowCollector<Any?> {
    init {
        require(kind == 2) { "no satisfaction collector of kind $kind" }
    }

    override suspend fun emit(value: Any?) {
        val points = pointsFor(value as? AnalyticsEvent ?: return)
        if (points != 0) SurveyTriggerCoroutine(owner, points)
    }

    companion object {
        /** The points an event is worth: an answer used or praised counts, a failed or disliked one counts against. */
        fun pointsFor(event: AnalyticsEvent): Int = when (event) {
            AnalyticsEvent.CHAT_POSITIVE_FEEDBACK_PRESSED -> 3
            AnalyticsEvent.CHAT_COPY_PRESSED,
            AnalyticsEvent.CHAT_SHARE_PRESSED,
            AnalyticsEvent.CHAT_FOLLOWUP_PRESSED,
            AnalyticsEvent.IMAGE_FEED_MEDIA_SAVED,
            AnalyticsEvent.IMAGE_FEED_MEDIA_SHARED -> 1
            AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_PRESSED -> -3
            AnalyticsEvent.CHAT_MESSAGE_ERROR,
            AnalyticsEvent.CHAT_REGENERATE_PRESSED -> -1
            else -> 0
        }
    }
}
