// Stand-in for androidx.datastore.preferences.core.PreferenceDataStoreFactory (AndroidX DataStore,
// not served): preferences kept in one file (string values, one "key=value" a line, as
// java.util.Properties writes them), changed one transaction at a time.
package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore
import java.io.File
import java.util.Properties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object PreferenceDataStoreFactory {
    fun create(produceFile: () -> File): DataStore<Preferences> = FileStore(produceFile)

    private class FileStore(private val produceFile: () -> File) : DataStore<Preferences> {
        private val lock = Mutex()
        private val current = MutableStateFlow<Preferences?>(null)

        private fun read(): Preferences {
            val file = produceFile()
            val prefs = MutablePreferences()
            if (file.exists()) {
                val props = Properties()
                file.inputStream().use { props.load(it) }
                for (name in props.stringPropertyNames()) prefs[stringPreferencesKey(name)] = props.getProperty(name)
            }
            return prefs
        }

        override val data: Flow<Preferences>
            get() {
                if (current.value == null) synchronized(this) { if (current.value == null) current.value = read() }
                return current.filterNotNull()
            }

        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
            lock.withLock {
                val before = current.value ?: read()
                val after = transform(before)
                if (after != before) {
                    val file = produceFile()
                    file.parentFile?.mkdirs()
                    val props = Properties()
                    for ((key, value) in after.asMap()) props.setProperty(key.name, value.toString())
                    file.outputStream().use { props.store(it, null) }
                }
                current.value = after
                after
            }
    }
}
