@file:JvmName("AnalyticsEvents")

package analytics

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/** Where the app's analytics events go. */
typealias EventTracker = FeedbackReporter

/** Tracks [event] on [tracker] with [params] as its properties (null values are left out). */
fun trackEvent(tracker: EventTracker, event: AnalyticsEvent, vararg params: Pair<String, String?>) {
    tracker.trackTypedEvent(event, params.filter { it.second != null }.toMap(), null)
}

/** Tracks [event] with [params] as its properties (null values are left out). */
fun FeedbackReporter.logEvent(event: AnalyticsEvent, vararg params: Pair<String, String?>) {
    trackEvent(this, event, *params)
}

/** Tracks [event] with [params] as its properties (null values are left out). */
fun FeedbackReporter.logEventWithParams(event: AnalyticsEvent, vararg params: Pair<String, String?>) {
    trackEvent(this, event, *params)
}
