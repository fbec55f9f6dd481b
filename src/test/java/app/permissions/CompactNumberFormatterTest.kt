/*
 * Drives CompactNumberFormatter.requestWithRationale against a real activity under Robolectric.
 * The rationale is published to a StateHolder, the test approves or denies it, and on approval the
 * system permission request is answered by calling onRequestPermissionsResult. The deferred result
 * tells whether notifications were granted, and the decline callback counts refusals. The last
 * test checks how formatCompact shortens counts with the US locale.
 */
package app.permissions

import ai.x.grom.GrokApplication
import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import app.coroutines.StateHolder
import app.feedback.FeedbackReporter
import app.permission.ConversationRepository
import app.permission.PermissionEventAction
import app.permission.RationaleMapper
import app.permission.StartupPermissionRationale
import java.util.Locale
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CompactNumberFormatterTest {
    /**
     * The activity is created so it can launch permission requests and hand out resources.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
    /**
     * The handler checks and requests permissions through the activity, and Dispatchers.Unconfined
     * keeps its work on the calling thread.
     */
    private val handler = ActivityPermissionHandler(
        ActivityPermissionLauncher(activity),
        ContextPermissionChecker(activity),
        Dispatchers.Unconfined,
        PermissionDenialChecker(activity, MainScope(), Dispatchers.IO),
    )
    /**
     * The reporter comes from the application's own graph, so the events are tracked by the app's
     * analytics.
     */
    private val reporter = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent().grokAnalytics.get() as FeedbackReporter
    private val events = ConversationRepository(reporter)
    /**
     * Counts calls of the decline callback passed to requestWithRationale.
     */
    private var declined = 0

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun ask(stateHolder: StateHolder) = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
        // The three event actions are for the rationale being shown, accepted and sent to
        // settings; the lambda in between counts a decline.
        CompactNumberFormatter.requestWithRationale(
            handler, Permission.POST_NOTIFICATIONS, PermissionScreen.NOTIFICATION_SETTINGS, stateHolder, RationaleMapper(6),
            PermissionEventAction(events, 0), PermissionEventAction(events, 1), { declined++ }, PermissionEventAction(events, 2),
        )
    }

    @Test
    fun theRationaleIsShownThenTheSystemAsksAndTheGrantIsReported() {
        val stateHolder = StateHolder(1)
        val answer = ask(stateHolder)
        // The rationale (not refused for good) waits for the user.
        val shown = stateHolder.state.value as PermissionRequest
        assertEquals(StartupPermissionRationale(false), shown.permission)
        shown.approve()
        // Then the system prompt; the user allows notifications.
        val asked = shadowOf(activity).lastRequestedPermission
        // Approving leads to exactly one system request, for POST_NOTIFICATIONS.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // Feeding PERMISSION_GRANTED back through the activity completes the request as granted.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The deferred result must be true within 30 seconds.
        assertTrue(runBlocking { withTimeout(30_000) { answer.await() } })
    }

    @Test
    fun decliningTheRationaleAsksNothingAndReportsNotGranted() {
        val stateHolder = StateHolder(1)
        val answer = ask(stateHolder)
        (stateHolder.state.value as PermissionRequest).deny()
        assertFalse(runBlocking { withTimeout(30_000) { answer.await() } })
        // The decline callback runs exactly once.
        assertEquals(1, declined)
        // No system permission request was ever made.
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun countsAreShortenedWithTheLargestUnitThatFits() {
        // The US locale fixes the decimal separator to a dot for the expected strings.
        Locale.setDefault(Locale.US)
        val resources = activity.resources
        // Counts below one thousand are shown as they are.
        assertEquals("999", CompactNumberFormatter.formatCompact(resources, 999))
        // 1,550 shows as 1.5K, so the second decimal digit is dropped, not rounded up to 1.6K.
        assertEquals("1.5K", CompactNumberFormatter.formatCompact(resources, 1_550))
        // 150,900 shows as 150K, with no decimal once the shortened value has three digits.
        assertEquals("150K", CompactNumberFormatter.formatCompact(resources, 150_900))
        // Two and a half million takes the M unit, giving 2.5M.
        assertEquals("2.5M", CompactNumberFormatter.formatCompact(resources, 2_500_000))
    }
}
