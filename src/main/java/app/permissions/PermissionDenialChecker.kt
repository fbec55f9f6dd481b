/*
 * Reads from a preferences DataStore, stored in a file named "permissions", whether a permission
 * has been flagged as permanently denied; PermissionRequester writes that flag under the same key
 * after a refused request.
 */
package app.permissions

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.google.android.gms.internal.measurement.O1
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

class PermissionDenialChecker(
    val context: Context,
    scope: CoroutineScope,
    coroutineContext: CoroutineContext,
) {
    // An unreadable file is replaced by empty preferences.
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        ReplaceFileCorruptionHandler { emptyPreferences() },
        wh.H_2.g(scope, coroutineContext),
        { context.dataStoreFile("permissions") },
    )

    suspend fun isPermanentlyDenied(permission: Permission): Boolean {
        // first() takes one snapshot of the stored preferences rather than following later
        // changes.
        val preferences = dataStore.data.first()
        // A missing key gives null, so a permission never flagged counts as not permanently
        // denied.
        return preferences.get(O1.y("permanently_denied_${permission.name}")) == true
    }
}
