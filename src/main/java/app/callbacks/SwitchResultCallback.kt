package app.callbacks

import androidx.activity.result.ActivityResultCallback
import app.permissions.ActivityPermissionHandler
import app.permissions.Permission
import app.permissions.Result2
import mapping.toManifestPermission

/**
 * The permission handler's answer to the system's permission dialog (kind 5): the pending request
 * ends with each of its permissions granted or not. A permission with no manifest name needs no
 * prompt and counts as granted; one missing from the answer (the dialog was dismissed) is denied.
 */
class SwitchResultCallback(private val target: Any, private val kind: Int) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        require(kind == 5) { "Unknown kind $kind" }
        val handler = target as ActivityPermissionHandler
        val request = handler.pendingContinuation ?: return
        handler.pendingContinuation = null
        request.callback(Result2(request.permissions.associateWith { permission: Permission ->
            val name = permission.toManifestPermission()
            name == null || result[name] == true
        }))
    }
}
