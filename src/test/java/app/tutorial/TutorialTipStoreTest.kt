/*
 * Writes one tip's preferences straight into the named store file, then reads them back through a
 * new TutorialTipStore and checks the record it builds. That includes the record for a tip with no
 * entries at all. A second test decodes TutorialSchedule with the default Json settings, once from
 * an empty object and once from an object whose tips list holds a null.
 */
package app.tutorial

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.tutorial.model.TutorialSchedule
import app.tutorial.model.TutorialTipRecord
import com.google.android.gms.internal.measurement.O1
import g0.DataStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TutorialTipStoreTest {

    @Test
    fun recordReadsCountsAndDatesKeptInTheFileAndZeroForAnUnseenTip() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // A tip shown twice and dismissed once, plus a string entry written beside it.
        DataStoreProvider.create(DataStoreProvider(context), "tutorial_tip_records").edit {
            it[O1.t0("intro.shown_count")] = 2
            it[O1.x0("intro.first_shown_date")] = 1_700_000_000_000L
            it[O1.x0("intro.last_shown_date")] = 1_700_000_500_000L
            it[O1.t0("intro.interaction_count")] = 1
            it[O1.x0("intro.last_interaction_date")] = 1_700_000_600_000L
            it[stringPreferencesKey("intro.label")] = "42"
        }

        // A new provider reads the store back from its file.
        val store = TutorialTipStore(DataStoreProvider(context))
        // The expected fields line up with the values written: shown count 2, first and last shown
        // times, interaction count 1, a null where no entry was written, and the last interaction
        // time.
        assertEquals(
            TutorialTipRecord("intro", 2, 1_700_000_000_000L, 1_700_000_500_000L, 1, null, 1_700_000_600_000L),
            store.getRecord("intro"),
        )
        // The string entry is still present beside the record when read from the store's own data
        // flow.
        assertEquals("42", store.dataStore.data.first()[stringPreferencesKey("intro.label")])
        // A tip with no stored keys gets zero counts and null times, not a null record.
        assertEquals(TutorialTipRecord("other", 0, null, null, 0, null, null), store.getRecord("other"))
    }

    @Test
    fun scheduleDecodesFromAnEmptyObjectAndKeepsNullTips() {
        // An empty object must decode to the default schedule, so every field needs a default
        // value.
        assertEquals(TutorialSchedule(), Json.decodeFromString(TutorialSchedule.serializer(), "{}"))
        // global_settings and tips are the JSON names. The null inside tips must stay as a list
        // entry and not be dropped.
        val schedule = Json.decodeFromString(TutorialSchedule.serializer(), """{"global_settings":{},"tips":[null]}""")
        assertNotNull(schedule.globalSettings)
        assertEquals(listOf(null), schedule.tips)
    }
}
