package app.chat4

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/** Tracks [eventName] with [properties], under the named arguments the chat's event handler uses. */
fun FeedbackReporter.trackEvent(eventName: AnalyticsEvent, properties: Map<String, Any?> = emptyMap()) {
    trackTypedEvent(eventName, properties, null)
}
