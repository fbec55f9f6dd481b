package auth

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/** Tracks [event] with [params] as its properties. */
internal fun FeedbackReporter.trackEvent(event: AnalyticsEvent, params: Map<String, String>? = null) {
    trackTypedEvent(event, params, null)
}
