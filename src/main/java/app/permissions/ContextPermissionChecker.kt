package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import mapping.toManifestPermission

/** Answers from what the app holds now; a permission with nothing to ask for is held. */
class ContextPermissionChecker(private val context: Context) : PermissionChecker {
    override fun isGranted(permission: Permission): Boolean {
        val name = permission.toManifestPermission() ?: return true
        return context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED
    }
}
