package grok.settings

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/** Tracks [event] with no properties. */
internal fun FeedbackReporter.track(event: AnalyticsEvent) = trackTypedEvent(event, null, null)
