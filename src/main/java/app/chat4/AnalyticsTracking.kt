package app.chat4

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/** Records [event] with the properties in [map] and no value. */
internal fun FeedbackReporter.track(event: AnalyticsEvent, map: Map<String, String>) =
    trackTypedEvent(event, map, null)
