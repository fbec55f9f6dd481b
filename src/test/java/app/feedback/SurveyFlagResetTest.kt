/*
 * Seeds the satisfaction prefs with the seen flag set and a points value, then runs
 * FlagResetCoroutine against a FeedbackHost. Reading the prefs back shows the flag is false and
 * the points are untouched.
 */
package app.feedback

import androidx.datastore.preferences.core.edit
import app.analytics.GrokAnalytics
import app.remoteconfig.network.ConfigStore
import com.google.firebase.analytics.FirebaseAnalytics
import g0.DataStoreProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Resetting the survey flag lets the satisfaction survey be shown again; the stored points stay. */
@RunWith(RobolectricTestRunner::class)
class SurveyFlagResetTest {
    @Test
    fun resetClearsTheSeenFlagInTheSatisfactionPrefs() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val prefs = SatisfactionPrefs(DataStoreProvider(context))
        val host = FeedbackHost(
            object : app.permissions.ServiceHolder {},
            GrokAnalytics(FirebaseAnalytics.getInstance(context)),
            IntercomLauncherImpl(context, (context as ai.x.grom.GrokApplication).appComponent().credentialsRepository.get() as app.core2.CredentialStore),
            FeatureConfigRepository(ConfigStore(context)) { null },
            object : ActivityProvider {},
            prefs,
            CoroutineScope(Dispatchers.Unconfined),
            Dispatchers.Unconfined,
        )
        // A key named "points" in the same prefs, used to check that the reset leaves other
        // entries alone.
        val points = androidx.datastore.preferences.core.intPreferencesKey("points")
        // Both values are written in one edit before the reset runs.
        prefs.edit { it[host.hasSeenSurveyKey] = true; it[points] = 12 }

        FlagResetCoroutine(host)

        val stored = prefs.data.first()
        // The flag must read false rather than absent, since null would not equal false, so the
        // reset writes the key instead of removing it.
        assertEquals(false, stored[host.hasSeenSurveyKey])
        assertEquals(12, stored[points])
    }
}
