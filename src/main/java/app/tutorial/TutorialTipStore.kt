/*
 * Reads tutorial tip counters and dates from a preference store named tutorial_tip_records and
 * assembles them into one record per tip key.
 */
package app.tutorial

import g0.DataStoreProvider as PreferenceStoreFactory
import app.flow.FlowUtils
import androidx.datastore.preferences.core.Preferences as PreferenceSnapshot
import app.tutorial.model.TutorialTipRecord
import com.google.android.gms.internal.measurement.O1

class TutorialTipStore(storeFactory: PreferenceStoreFactory) {

    val dataStore = PreferenceStoreFactory.create(storeFactory, "tutorial_tip_records")

    /**
     * Takes only the first emission of the data flow, so this is a one-time read; each field is
     * stored under the key plus a suffix, e.g. key "intro" reads "intro.shown_count", with missing
     * counts becoming 0 and missing dates null.
     */
    suspend fun getRecord(key: String): TutorialTipRecord {
        val preferences = FlowUtils.first(dataStore.data)

        return TutorialTipRecord(
            key = key,
            shownCount = preferences.get(O1.t0("$key.shown_count")) ?: 0,
            firstShownDate = preferences.get(O1.x0("$key.first_shown_date")),
            lastShownDate = preferences.get(O1.x0("$key.last_shown_date")),
            interactionCount = preferences.get(O1.t0("$key.interaction_count")) ?: 0,
            firstInteractionDate = preferences.get(O1.x0("$key.first_interaction_date")),
            lastInteractionDate = preferences.get(O1.x0("$key.last_interaction_date"))
        )
    }
}
