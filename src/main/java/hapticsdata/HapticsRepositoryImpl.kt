package hapticsdata

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.sharedtransition.ui.LocalContextKey
import chatdata.SettingsRequest
import haptics.HapticsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * [HapticsRepository] in the app's preferences. Unset values read as on for haptics; an unset theme
 * variant reads as "null", the name [grok.settings.ThemeVariantSetter] stores when none is chosen,
 * which names no variant: the system's dark setting decides.
 */
class HapticsRepositoryImpl(private val dataStore: DataStore<Preferences>) : HapticsRepository {
    override fun settings(): Flow<String> =
        dataStore.data.map { it[THEME_VARIANT] ?: "null" }.distinctUntilChanged()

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

    suspend fun setGrokHapticSetting(enabled: Boolean) {
        dataStore.edit { it[GROK_HAPTICS] = enabled }
    }

    suspend fun isGrokHapticEnabled(): Boolean = dataStore.data.first()[GROK_HAPTICS] ?: true

    suspend fun isButtonHapticEnabled(): Boolean = dataStore.data.first()[BUTTON_HAPTICS] ?: true

    private companion object {
        val THEME_VARIANT = SettingsRequest.APPEARANCE
        val BUTTON_HAPTICS = booleanPreferencesKey("button_haptics_enabled")
        val GROK_HAPTICS = booleanPreferencesKey("grok_haptics_enabled")
        val REPORT = booleanPreferencesKey("report_enabled")
    }
}
