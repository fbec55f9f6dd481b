// Stand-in for androidx.datastore.preferences.core.PreferenceDataStoreFactory (AndroidX DataStore,
// not served): preferences kept in one file (one "key=value" a line, as java.util.Properties
// writes them; an int, long or boolean value's line names its type after the key:
// "key\u0000int=3"), changed one transaction at a time. A file that can't be read is a
// CorruptionException, or is replaced by what the store's corruption handler gives.
package androidx.datastore.preferences.core

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import java.io.File
import java.util.Properties
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object PreferenceDataStoreFactory {
    private const val TYPE_MARK = '\u0000'

    /**
     * File work runs on the caller's dispatcher here, while the library's default scope does it on
     * Dispatchers.IO.
     */
    fun create(produceFile: () -> File): DataStore<Preferences> = FileStore(produceFile)

    /** A store whose file work runs on [scope]'s dispatcher. */
    fun create(
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
        scope: CoroutineScope,
        produceFile: () -> File,
    ): DataStore<Preferences> = FileStore(produceFile, corruptionHandler, scope.coroutineContext.minusKey(Job))

    private class FileStore(
        private val produceFile: () -> File,
        private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
        private val ioContext: CoroutineContext = EmptyCoroutineContext,
    ) : DataStore<Preferences> {
        private val lock = Mutex()
        private val current = MutableStateFlow<Preferences?>(null)

        private fun read(): Preferences =
            try {
                readFile()
            } catch (e: CorruptionException) {
                val handler = corruptionHandler ?: throw e
                handler.produceNewData(e).also { write(it) }
            }

        private fun readFile(): Preferences {
            val file = produceFile()
            val prefs = MutablePreferences()
            if (file.exists()) {
                val props = Properties()
                try {
                    file.inputStream().use { props.load(it) }
                    for (name in props.stringPropertyNames()) {
                        val value = props.getProperty(name)
                        when (name.substringAfterLast(TYPE_MARK, "")) {
                            "int" -> prefs[intPreferencesKey(name.substringBeforeLast(TYPE_MARK))] = value.toInt()
                            "long" -> prefs[longPreferencesKey(name.substringBeforeLast(TYPE_MARK))] = value.toLong()
                            "boolean" -> prefs[booleanPreferencesKey(name.substringBeforeLast(TYPE_MARK))] = value.toBooleanStrict()
                            else -> prefs[stringPreferencesKey(name)] = value
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    // A malformed escape, or a typed value that doesn't parse as its type.
                    throw CorruptionException("Unable to read preferences in $file", e)
                }
            }
            return prefs
        }

        override val data: Flow<Preferences>
            get() {
                // Reads the file on first access to this property, on the caller's thread, so a
                // CorruptionException comes from the getter; DataStore reads when the flow is
                // collected and throws to the collector.
                if (current.value == null) synchronized(this) { if (current.value == null) current.value = read() }
                return current.filterNotNull()
            }

        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
            lock.withLock {
                withContext(ioContext) {
                    val before = current.value ?: read()
                    val after = transform(before)
                    if (after != before) write(after)
                    current.value = after
                    after
                }
            }

        private fun write(prefs: Preferences) {
            val file = produceFile()
            file.parentFile?.mkdirs()
            val props = Properties()
            for ((key, value) in prefs.asMap()) {
                // Values of other types are saved with toString and read back as strings, unlike
                // DataStore, which keeps float, double, string-set and byte-array values as their
                // types.
                val name = when (value) {
                    is Int -> key.name + TYPE_MARK + "int"
                    is Long -> key.name + TYPE_MARK + "long"
                    is Boolean -> key.name + TYPE_MARK + "boolean"
                    else -> key.name
                }
                props.setProperty(name, value.toString())
            }
            file.outputStream().use { props.store(it, null) }
        }
    }
}
