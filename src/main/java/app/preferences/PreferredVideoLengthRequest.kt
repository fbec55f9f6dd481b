package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * The edit that stores [duration] as the user's preferred video length, in seconds; the second
 * argument is the decompiled lambda's continuation and is not used.
 */
class PreferredVideoLengthRequest(private val duration: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[intPreferencesKey(KEY)] = duration
    }

    companion object {
        /** The preference key, the one the Imagine config reads the preferred length by. */
        const val KEY = "imagine_preferred_video_length_duration"
    }
}
