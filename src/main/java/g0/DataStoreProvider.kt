package g0

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's preference stores: one file a name under the app's files/datastore folder, and one
 * store a name for the whole process (two stores on one file would overwrite each other).
 */
class DataStoreProvider(private val context: Context) {
    private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

    companion object {
        @JvmStatic
        fun create(provider: DataStoreProvider, name: String): DataStore<Preferences> =
            provider.stores.computeIfAbsent(name) {
                PreferenceDataStoreFactory.create { File(provider.context.filesDir, "datastore/$name.preferences_pb") }
            }
    }
}
