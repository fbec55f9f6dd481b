package analytics

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/**
 * The analytics call that callers make as a static helper (their `ComposeHelpers.logEvent`).
 */
object EventHelpers {
    /** Tracks [event] on [reporter] with [params] as its properties (null values are left out). */
    @JvmStatic
    fun logEvent(reporter: FeedbackReporter, event: AnalyticsEvent, vararg params: Pair<String, String?>) =
        reporter.logEvent(event, *params)
}
