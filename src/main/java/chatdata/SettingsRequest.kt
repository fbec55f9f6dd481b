package chatdata

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * One value of the settings flow [source], chosen by [kind]: 0 the appearance, the name of the
 * theme variant chosen on the settings page ("STANDARD", "DIM", "LIGHTS_OUT"), null while none is stored.
 */
class SettingsRequest(private val source: Flow<Preferences>, private val kind: Int) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        when (kind) {
            0 -> source.map { it[APPEARANCE] }.collect(collector)
            else -> throw IllegalArgumentException("settings value $kind is not in the build")
        }
    }

    companion object {
        /** The stored appearance of the app: the settings page's theme variant. */
        @JvmField
        val APPEARANCE: Preferences.Key<String> = stringPreferencesKey("theme_variant")
    }
}
