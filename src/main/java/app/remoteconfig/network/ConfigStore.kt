package app.remoteconfig.network

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The local store of the remote configuration: the last payload fetched for each user, kept in
 * the app's private preferences so that it survives restarts.
 */
class ConfigStore(context: Context) {
    private val prefs = context.getSharedPreferences("feature_config", Context.MODE_PRIVATE)

    /** Replaces the stored payload of [userId]. */
    suspend fun saveConfig(userId: String, config: String) {
        prefs.edit().putString(userId, config).apply()
    }

    /**
     * The id of each user whose payload is saved while this is collected (told on the main thread), after a null once it
     * listens, so that a collector that read before then still reads a payload saved in between.
     */
    val saved: Flow<String?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, userId -> trySend(userId) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        trySend(null)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /** The stored payload of [userId], or null when none was fetched yet. */
    fun loadConfig(userId: String): String? = prefs.getString(userId, null)
}
