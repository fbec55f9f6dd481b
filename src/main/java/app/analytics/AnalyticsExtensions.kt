@file:JvmName("AnalyticsExtensions")

package app.analytics

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/** Tracks [event] with [params] as its properties. */
fun FeedbackReporter.trackEventWith(event: AnalyticsEvent, vararg params: Pair<String, Any?>) {
    trackTypedEvent(event, mapOf(*params), null)
}

/** Tracks [event] with [params] as its properties (the same as [trackEventWith]). */
fun FeedbackReporter.logEvent(event: AnalyticsEvent, vararg params: Pair<String, Any?>) = trackEventWith(event, *params)
