package storage

import androidx.datastore.core.CorruptionException

/** Decides what a store holds when its file is corrupt: a replacement value, or rethrows. */
interface CorruptionHandler {
    fun handleCorruption(exception: CorruptionException): Any?
}
