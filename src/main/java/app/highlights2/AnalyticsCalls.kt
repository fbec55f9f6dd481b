package app.highlights2

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/** An event with no properties (the reporter's Java interface has no default arguments). */
internal fun FeedbackReporter.trackTypedEvent(event: AnalyticsEvent) = trackTypedEvent(event, null, null)
