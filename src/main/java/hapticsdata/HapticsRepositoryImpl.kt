package hapticsdata

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.sharedtransition.ui.LocalContextKey
import haptics.HapticsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * [HapticsRepository] in the app's preferences. Unset values read as on for haptics and as the
 * standard theme variant.
 */
class HapticsRepositoryImpl(private val dataStore: DataStore<Preferences>) : HapticsRepository {
    override fun settings(): Flow<String> =
        dataStore.data.map { it[THEME_VARIANT] ?: LocalContextKey.STANDARD.name }.distinctUntilChanged()

    /**
     * The theme variant the user chose, now and after each change; null while none is chosen (or
     * the stored name is no variant's), where the system's dark setting decides.
     */
    fun chosenThemeVariant(): Flow<LocalContextKey?> =
        dataStore.data.map { prefs -> prefs[THEME_VARIANT]?.let { name -> LocalContextKey.entries.firstOrNull { it.name == name } } }
            .distinctUntilChanged()

    override suspend fun setHapticSetting(enabled: Boolean) {
        dataStore.edit { it[BUTTON_HAPTICS] = enabled }
    }

    override suspend fun setThemeVariant(name: String) {
        dataStore.edit { it[THEME_VARIANT] = name }
    }

    override suspend fun setReportSetting(enabled: Boolean) {
        dataStore.edit { it[REPORT] = enabled }
    }

    suspend fun isGrokHapticEnabled(): Boolean = dataStore.data.first()[GROK_HAPTICS] ?: true

    suspend fun isButtonHapticEnabled(): Boolean = dataStore.data.first()[BUTTON_HAPTICS] ?: true

    private companion object {
        val THEME_VARIANT = stringPreferencesKey("theme_variant")
        val BUTTON_HAPTICS = booleanPreferencesKey("button_haptics_enabled")
        val GROK_HAPTICS = booleanPreferencesKey("grok_haptics_enabled")
        val REPORT = booleanPreferencesKey("report_enabled")
    }
}
