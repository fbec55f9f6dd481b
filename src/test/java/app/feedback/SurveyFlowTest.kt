/*
 * Starts the full GrokActivity and feeds typed events into the app's GrokAnalytics, then checks
 * the satisfaction points held by the activity's feedback host. awaitPoints polls because the
 * scoring collector runs on the app's scope, off the test thread.
 */
package app.feedback

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import app.analytics.GrokAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The started activity scores the satisfaction survey from the app's analytics events. */
@RunWith(RobolectricTestRunner::class)
class SurveyFlowTest {
    private fun awaitPoints(host: FeedbackHost, expected: Int) = runBlocking {
        val end = System.currentTimeMillis() + 30_000
        // Sleeps in 50 ms steps for up to 30 seconds. The assert after the loop reports the last
        // value read if it never matched.
        while (host.getSatisfactionPoints() != expected && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals(expected, host.getSatisfactionPoints())
    }

    @Test
    fun analyticsEventsAddAndTakeAwaySatisfactionPoints() {
        val activity = Robolectric.buildActivity(GrokActivity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        val analytics = app.appComponent().grokAnalytics.get() as GrokAnalytics
        // The survey's collector subscribes on the app's scope as the activity starts.
        Thread.sleep(1_000)

        // Nothing is scored while feedback is off.
        analytics.trackTypedEvent(AnalyticsEvent.CHAT_POSITIVE_FEEDBACK_PRESSED)
        analytics.setFeedbackEnabled(true)
        analytics.trackTypedEvent(AnalyticsEvent.CHAT_MESSAGE_SENT)
        analytics.trackTypedEvent(AnalyticsEvent.CHAT_POSITIVE_FEEDBACK_PRESSED)
        // Only the two events sent after enabling feedback count, adding up to 3 points.
        awaitPoints(activity.feedback, 3)

        analytics.trackTypedEvent(AnalyticsEvent.CHAT_MESSAGE_ERROR)
        // An error event takes one point away, from 3 to 2.
        awaitPoints(activity.feedback, 2)
    }
}
