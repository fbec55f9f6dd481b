package chat

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/** Tracks a typed analytics event with its parameters (no value). */
internal fun FeedbackReporter.trackEvent(event: AnalyticsEvent, params: Map<String, String>) =
    trackTypedEvent(event, params, null)
