package app.dorvotra

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/** Tracks [event] with [params]. */
internal fun FeedbackReporter.trackEvent(event: AnalyticsEvent, params: Map<String, String>) =
    trackTypedEvent(event, params, null)
