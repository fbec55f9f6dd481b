/*
 * Invokes OpenXPostAction on a Robolectric activity. It uses a FeedbackReporter proxy that records
 * the first argument of each trackTypedEvent call. The test then checks the tracked event and the
 * view intent the activity was asked to start. That intent's URL is built from the post's "u" and
 * "42" values.
 */
package app.post

import android.app.Activity
import android.content.Intent
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import app.highlights.HighlightsPost
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenXPostActionTest {
    @Test
    fun tappingASourcePostCountsTheTapAndOpensThePost() {
        val events = mutableListOf<Any?>()
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedbackReporter::class.java)) { _, method, args ->
            if (method.name == "trackTypedEvent") events += args[0]
            // Every reporter call returns null, and only trackTypedEvent calls are recorded.
            null
        } as FeedbackReporter
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val post = HighlightsPost("42", "u", "U", "text", null, null, null, null, null, null, null)

        OpenXPostAction(tracker, post, activity, 0).invoke()

        assertEquals(listOf(AnalyticsEvent.HIGHLIGHTS_XPOST_TAPPED), events)
        // nextStartedActivity takes the intent the action asked the activity to start off the
        // shadow's queue.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://x.com/u/status/42", intent.dataString)
    }
}
