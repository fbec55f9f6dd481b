package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.identity.ConfigHolder
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The factory of the signed-in user's preferences stores (one file set a user), whose file work runs on [ioContext]. */
class UserPreferencesDataStoreFactory(
    private val context: Context,
    private val user: ConfigHolder,
    private val scope: CoroutineScope,
    private val ioContext: CoroutineContext,
) {
    private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

    /** The user's store named [name]: one a name, kept in the user's own file. */
    fun create(name: String): DataStore<Preferences> = stores.getOrPut(name) {
        PreferenceDataStoreFactory.create(null, CoroutineScope(scope.coroutineContext + ioContext)) {
            context.filesDir.resolve("datastore/${user.value}_$name.preferences_pb")
        }
    }
}
