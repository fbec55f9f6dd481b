/*
 * Runs a runtime permission request as one suspending call and remembers refusals.
 * requestPermissions returns early when nothing is needed, answers any older pending request with
 * all false, and lets an optional rationale collector cancel the request. It then stores a
 * PendingRequest in pendingContinuation and hands the manifest names to the handler's
 * permissionLauncher; the answer comes back through that request's callback, which completes
 * deferred.
 */
package app.permissions

import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import kotlin.coroutines.CoroutineContext
import logging.log
import mapping.toManifestPermission
import prompt.FlowCollector2
import wh.K_2

abstract class PermissionRequester(
    val context: CoroutineContext,
) : PermissionChecker {

    var pendingContinuation: PendingRequest? = null

    suspend fun requestPermissions(
        permissions: List<Permission>,
        rationale: FlowCollector2?,
    ): Result2 = K_2.u(context) {
        // The cast requires every concrete subclass to be an ActivityPermissionHandler. An empty
        // list, or one already fully granted, returns all true without touching pending state.
        if (permissions.isEmpty() || (this@PermissionRequester as ActivityPermissionHandler).permissionStatus.hasPermissions(
                permissions
            )
        ) {
            return@u Result2(permissions.associateWith { true })
        }

        val contSnapshot = pendingContinuation
        if (contSnapshot != null) {
            log("PermissionRequester", null, null) {
                "requestPermissions: Overriding pending permission request: ${contSnapshot.permissions}"
            }
            // The older caller gets all false here, so it is not left waiting once its request is
            // overwritten below.
            contSnapshot.callback(Result2(contSnapshot.permissions.associateWith { false }))
        }

        if (rationale != null) {
            val visiblePermissions = permissions.associateWith {
                this@PermissionRequester.shouldShowRationale(it)
            }
            // Example: no permission shows a rationale, but checkEachPermission is set and
            // awaitPermission returns false for one of two permissions, so the rationale still
            // runs.
            val needsRationale = permissions.any { visiblePermissions.getValue(it) } ||
                (rationale.checkEachPermission && permissions.isNotEmpty() &&
                    !permissions.all { p ->
                        this@PermissionRequester.permissionStatus.awaitPermission(p)
                    })
            if (needsRationale) {
                val deniedPermissions = permissions.filter {
                    !this@PermissionRequester.isGranted(it)
                }
                // Only ungranted permissions reach the rationale; a false answer cancels the whole
                // request with all false.
                if (!rationale.onShowRationale(deniedPermissions)) {
                    return@u Result2(permissions.associateWith { false })
                }
            }
        }

        val deferred = K_2.b()
        // Registered before launching so the answer can find and complete this request.
        val request = PendingRequest(permissions, deferred::complete)
        pendingContinuation = request
        val handler = this@PermissionRequester
        val manifestPermissions = permissions.mapNotNull { it.toManifestPermission() }
        // With no manifest equivalents nothing is launched and every permission is reported
        // granted at once.
        if (manifestPermissions.isEmpty()) {
            val granted = permissions.associateWith { true }
            val pending = handler.pendingContinuation
            handler.pendingContinuation = null
            if (pending != null) {
                pending.callback(Result2(granted))
            }
        } else {
            handler.permissionLauncher.a(manifestPermissions.toTypedArray())
        }

        var replaced = false
        val result = try {
            deferred.x() as Result2
        } finally {
            // The system's answer clears the pending request before completing it, so one still
            // pending (ours or a newer one) means ours was replaced.
            replaced = pendingContinuation != null
            // Clears only this call's own entry so a newer request's pending state survives.
            if (pendingContinuation == request) {
                pendingContinuation = null
            } else {
                log("PermissionRequester", null, null) {
                    "requestPermissions: Pending request replaced while waiting for $permissions"
                }
            }
        }

        val visibleAfterRequest = permissions.associateWith { handler.shouldShowRationale(it) }
        for (permission in permissions) {
            val shouldShow = visibleAfterRequest.getValue(permission)
            // Refused without the system offering a rationale: remember it as permanently denied.
            if (!replaced && result.results[permission] != true && !shouldShow) {
                n2_2.t0(handler.denialChecker.dataStore) { preferences: androidx.datastore.preferences.core.MutablePreferences ->
                    preferences.f(O1.y("permanently_denied_${permission.name}"), true)
                }
            }
        }
        result
    }
}
