package app.permissions

/** Answers whether the app holds a permission now. */
interface PermissionChecker {
    fun isGranted(permission: Permission): Boolean

    fun hasPermissions(permissions: List<Permission>): Boolean = permissions.all { isGranted(it) }
}
