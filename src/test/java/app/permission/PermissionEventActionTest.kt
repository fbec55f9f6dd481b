/*
 * Runs PermissionEventAction for several kinds against a reporter that records each typed event
 * with its properties map and value. Kinds 0, 1 and 2 each log their own step of the startup
 * notification-permission prompt, and any other kind, 7 here, logs the settings step. Every event
 * is sent with a null map and a null value.
 */
package app.permission

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** Each step of the startup notification-permission prompt is logged as its own event, without properties. */
class PermissionEventActionTest {
    /**
     * Each typed event is kept with its properties map and its numeric value, in the order it was
     * tracked.
     */
    private val events = mutableListOf<Triple<AnalyticsEvent, Map<*, *>?, Double?>>()
    /**
     * Only trackTypedEvent records anything; every other reporter call is ignored.
     */
    private val reporter = object : FeedbackReporter {
        override fun getSatisfactionFlow(): Flow<*> = flowOf<Any>()
        override fun reset() {}
        override fun setFeedbackSubmitted(z: Boolean) {}
        override fun setFeedbackEnabled(z: Boolean) {}
        override fun dismissFeedback() {}
        override fun trackEvent(str: String?, map: Map<*, *>?, d: Double?) {}
        override fun trackTypedEvent(analyticsEvent: AnalyticsEvent, map: Map<*, *>?, d: Double?) { events += Triple(analyticsEvent, map, d) }
        override fun logWarning(str: String?) {}
        override fun logMessage(str: String?) {}
    }

    @Test
    fun eachKindLogsItsStep() {
        val repository = ConversationRepository(reporter)
        // Kinds 0, 1, 2 and 7 are run in that order, so the events recorded below follow the same
        // order.
        for (kind in listOf(0, 1, 2, 7)) PermissionEventAction(repository, kind).invoke()
        assertEquals(
            listOf(
                AnalyticsEvent.STARTUP_NOTIFICATION_PERMISSION_RATIONALE_SHOWN,
                AnalyticsEvent.STARTUP_NOTIFICATION_PERMISSION_RATIONALE_ACCEPTED,
                AnalyticsEvent.STARTUP_NOTIFICATION_PERMISSION_SETTINGS_OPENED,
                // Any other kind also opens the settings.
                AnalyticsEvent.STARTUP_NOTIFICATION_PERMISSION_SETTINGS_OPENED,
            ),
            events.map { it.first },
        )
        // All events share one distinct map, null, and one distinct value, also null.
        assertEquals(listOf(null), events.map { it.second }.distinct())
        assertEquals(listOf(null), events.map { it.third }.distinct())
    }
}
