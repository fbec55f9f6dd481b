package app.permissions

import android.content.Context
import androidx.datastore.dataStoreFile
import com.google.android.gms.internal.measurement.O1
import kotlin.coroutines.CoroutineContext

class PermissionDenialChecker(
    val context: Context,
    scope: wh.G_2,
    coroutineContext: CoroutineContext,
) {
    val dataStore: F6.d_2 = F6.f_2.d(
        rc.c_2(C5.F_2(2), 6),
        wh.H_2.g(scope, coroutineContext),
        { context.dataStoreFile("permissions") },
        2,
    )

    /**
     * Only a stored true counts, so a permission never written reads as not permanently denied.
     */
    suspend fun isPermanentlyDenied(permission: Permission): Boolean {
        val preferences = zh.z_2.p(dataStore.a.b()) as F6.b_2
        // This key must match the one PermissionRequester writes after a refusal.
        return preferences.c(O1.y("permanently_denied_${permission.name}")) == true
    }
}
