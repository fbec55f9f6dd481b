// Stand-in for AndroidX DataStore's ReplaceFileCorruptionHandler (not served): what a store holds,
// and writes back, when its file can't be read.
package androidx.datastore.core.handlers

import androidx.datastore.core.CorruptionException

class ReplaceFileCorruptionHandler<T>(private val produce: (CorruptionException) -> T) {
    fun produceNewData(ex: CorruptionException): T = produce(ex)
}
