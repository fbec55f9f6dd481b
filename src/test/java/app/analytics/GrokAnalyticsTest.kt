/*
 * Checks GrokAnalytics, built around FirebaseAnalytics, on two paths: tracked events are appended
 * as lines to analytics/events.log in the app's files directory, and typed events are also emitted
 * on the satisfaction flow while feedback is enabled. Each test gets its own analytics instance.
 */
package app.analytics

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Analytics events are recorded, and typed events feed the satisfaction flow only while asked for. */
@RunWith(RobolectricTestRunner::class)
class GrokAnalyticsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val analytics = GrokAnalytics(FirebaseAnalytics.getInstance(app))

    @Test
    fun recordsEventsWithTheirParameters() {
        // Given mode before count, the line lists count first, so parameters are written sorted by
        // key, followed by value.
        analytics.trackTypedEvent(AnalyticsEvent.CHAT_MESSAGE_SENT, mapOf("mode" to "think", "count" to 2), 1.5)
        // The defaults' mask bit 2 drops the caller's parameters.
        FeedbackReporter.trackEventWithDefaults(analytics, "custom_event", mapOf("dropped" to 1), 2)
        val lines = File(app.filesDir, "analytics/events.log").readLines()
        // takeLast(2) because the log may already hold lines from earlier events.
        assertEquals(listOf("chat_message_sent count=2 mode=think value=1.5", "custom_event"), lines.takeLast(2))
    }

    @Test
    fun satisfactionFlowCarriesTypedEventsOnlyWhileFeedbackIsOpen() = runBlocking {
        // UNDISPATCHED starts collecting before any event is tracked, so none is missed; on
        // Dispatchers.Default it keeps running while this thread goes on, and take(2) ends it.
        val received = async(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) {
            withTimeout(5_000) { analytics.getSatisfactionFlow().take(2).toList() }
        }
        // Tracked before feedback is enabled, so not emitted.
        analytics.trackTypedEvent(AnalyticsEvent.CHAT_COPY_PRESSED, null, null)
        analytics.setFeedbackEnabled(true)
        analytics.trackTypedEvent(AnalyticsEvent.CHAT_SHARE_PRESSED, null, null)
        analytics.dismissFeedback()
        // Dismissing feedback stops the flow, so regenerate is dropped.
        analytics.trackTypedEvent(AnalyticsEvent.CHAT_REGENERATE_PRESSED, null, null)
        // After reset, enabling feedback again lets the next typed event through.
        analytics.reset()
        analytics.setFeedbackEnabled(true)
        analytics.trackTypedEvent(AnalyticsEvent.CHAT_FOLLOWUP_PRESSED, null, null)
        assertEquals(listOf(AnalyticsEvent.CHAT_SHARE_PRESSED, AnalyticsEvent.CHAT_FOLLOWUP_PRESSED), received.await())
    }
}
