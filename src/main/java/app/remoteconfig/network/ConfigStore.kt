package app.remoteconfig.network

import android.content.Context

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

    /** The stored payload of [userId], or null when none was fetched yet. */
    fun loadConfig(userId: String): String? = prefs.getString(userId, null)
}
