package app.chat4

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/** Records [event] with the properties in [map] and no value. */
internal fun FeedbackReporter.track(event: AnalyticsEvent, map: Map<String, String>) =
    trackTypedEvent(event, map, null)

/** Records [event] with the properties in [map] (none by default) and no value. */
internal fun FeedbackReporter.trackTypedEvent(event: AnalyticsEvent, map: Map<String, String>? = null) =
    trackTypedEvent(event, map, null)
