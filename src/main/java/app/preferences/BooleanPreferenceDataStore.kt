package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** On/off settings of the imagine screens (such as "imagine_use_hd_video"), kept in [store] by name. */
class BooleanPreferenceDataStore(private val store: DataStore<Preferences>) {
    /** The setting [key] now and after each change; [default] while it was never set. */
    fun booleanFlow(key: String, default: Boolean): Flow<Boolean> =
        store.data.map { it[booleanPreferencesKey(key)] ?: default }.distinctUntilChanged()

    suspend fun setFlag(key: String, value: Boolean) {
        store.edit { it[booleanPreferencesKey(key)] = value }
    }

    /** The same setting and its change, under the names the settings component uses for its flags. */
    fun booleanFlag(key: String, default: Boolean): Flow<Boolean> = booleanFlow(key, default)

    suspend fun setBoolean(key: String, value: Boolean) = setFlag(key, value)

    /** Whether the setting [key] is on now; off while it was never set. */
    suspend fun isEnabled(key: String): Boolean = booleanFlow(key, false).first()
}
