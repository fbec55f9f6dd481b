/*
 * Turns a multiple-permission result map into a PermissionResult for the pending request and
 * passes it to the current callback, wrapped in PermissionResultEvent when mode is 0.
 */
package age.verification.ui

import androidx.compose.runtime.MutableState
import app.effect.PermissionResultEvent
import app.feed.PermissionResult
import app.feed.ResultHolder

class PermissionResultHandler(
    private val pending: MutableState<ResultHolder?>,
    private val callback: MutableState<(Any) -> Unit>,
    private val mode: Int,
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(permissions: Map<String, Boolean>) {
        // An empty map counts as all granted.
        val allGranted = permissions.values.all { it }
        val request = pending.value
        if (request != null) {
            when (mode) {
                0 -> callback.value(PermissionResultEvent(PermissionResult(allGranted, request)))
                else -> callback.value(PermissionResult(allGranted, request))
            }
        }
        // Cleared even when nothing was pending, so a repeated result is ignored.
        pending.value = null
    }
}
