package app.post

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/** Records [eventName] with its [params] (no value). */
internal fun FeedbackReporter.trackTypedEvent(eventName: AnalyticsEvent, params: Map<String, Any?>) =
    trackTypedEvent(eventName, params, null)
