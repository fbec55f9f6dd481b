// Stand-in for androidx.datastore.core.DataStore (AndroidX DataStore, not served): a value kept
// in one file, read as a flow and changed by transactions.
package androidx.datastore.core

import kotlinx.coroutines.flow.Flow

interface DataStore<T> {
    val data: Flow<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T
}
