/*
 * Exercises FeedbackHost, built from app parts around a plain Robolectric activity, through the
 * survey display and trigger entry points. The display test answers the rating dialog, then checks
 * the analytics events log and the Intercom space presented. The trigger test seeds points in the
 * satisfaction prefs and follows how each trigger adds to them. Both the scope and the dispatcher
 * are Unconfined, so work the host launches starts at once on the calling thread.
 */
package app.feedback

import ai.x.grom.GrokApplication
import android.app.Activity
import android.app.AlertDialog
import android.widget.RatingBar
import androidx.datastore.preferences.core.edit
import app.analytics.GrokAnalytics
import app.core2.CredentialStore
import app.remoteconfig.network.ConfigStore
import com.google.firebase.analytics.FirebaseAnalytics
import g0.DataStoreProvider
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** The satisfaction survey: points kept in the satisfaction prefs, the rating dialog and what a rating leads to. */
@RunWith(RobolectricTestRunner::class)
class SatisfactionSurveyTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val app = activity.application as GrokApplication
    private val configStore = ConfigStore(app)
    private val prefs = SatisfactionPrefs(DataStoreProvider(app))
    /**
     * The config repository always asks for user u1, which matches the config saved in the first
     * test. The activity holder points at the activity built above.
     */
    private val host = FeedbackHost(
        object : app.permissions.ServiceHolder {},
        GrokAnalytics(FirebaseAnalytics.getInstance(app)),
        IntercomLauncherImpl(app, app.appComponent().credentialsRepository.get() as CredentialStore),
        FeatureConfigRepository(configStore) { "u1" },
        ActivityHolder().also { it.current = activity },
        prefs,
        CoroutineScope(Dispatchers.Unconfined),
        Dispatchers.Unconfined,
    )

    /**
     * Reads the analytics events log under filesDir, one event per line.
     */
    private fun events() = File(app.filesDir, "analytics/events.log").readLines()

    @Test
    fun aLowRatingIsRecordedAndOpensSupportWhenConfigured() = runBlocking {
        // Turns on, for user u1, the flag that routes a low rating to the Intercom chat.
        configStore.saveConfig("u1", """{"config":{"android_feedback_ui_to_intercom_chat":true}}""")
        val review = cb.t_2().apply { c(eb.a_2(null)) }

        SurveyDisplayCoroutine(host, review)

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val bar = dialog.requireViewById<RatingBar>(ai.x.grom.R.id.survey_rating_bar)
        // Reports a rating of 4.5 with fromUser set to true, as a real touch would.
        bar.onRatingBarChangeListener.onRatingChanged(bar, 4.5f, true)

        // Giving a rating closes the dialog.
        assertFalse(dialog.isShowing)
        assertTrue(events().any { it.startsWith("feedback_rating") && it.contains("4") })
        assertTrue(events().any { it.startsWith("feedback_enjoy_no") })
        // The last space Intercom presented must be Messages, which shows the configured routing
        // was followed.
        assertEquals(IntercomSpace.Messages, Intercom.client().presentedSpaces.last())
    }

    @Test
    fun pointsAddUpAndWithoutPlayStoreTheSurveyIsNotMarkedSeen() = runBlocking {
        // Seeds 10 points under the host's points key, so each trigger below adds its weight of 1
        // to a known base.
        prefs.edit { it[host.satisfactionPointsKey] = 10 }

        SurveyTriggerCoroutine(host, 1)
        // 10 plus a weight of 1 gives 11.
        assertEquals(11, host.getSatisfactionPoints())

        // 12 reaches the default threshold: the review request fails (no Play Store), so no survey.
        SurveyTriggerCoroutine(host, 1)
        assertEquals(12, host.getSatisfactionPoints())
        // The seen flag stays unset because the survey was never shown.
        assertFalse(host.hasSeenSurvey())
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null)
    }
}
