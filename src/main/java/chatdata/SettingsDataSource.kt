package chatdata

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The store of the user's settings. */
interface SettingsDataSource {
    /** The stored settings, and again after each change. */
    fun dataFlow(): Flow<Preferences>
}
