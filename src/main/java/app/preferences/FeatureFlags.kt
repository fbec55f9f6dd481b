package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first

/** The user's feature preferences, kept in [dataStore]: a number stored under its own key. */
class FeatureFlags(val dataStore: DataStore<Preferences>) {
    /** The number stored under [key]; [default] when none is stored. */
    suspend fun getInt(key: String, default: Int): Int = dataStore.data.first()[intPreferencesKey(key)] ?: default
}
