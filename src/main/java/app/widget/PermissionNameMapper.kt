package app.widget

import app.permissions.Permission
import mapping.toManifestPermission

/** The manifest name of a permission, as the permission handler asks for it. */
object PermissionNameMapper {
    fun getPermissionName(permission: Permission): String? = permission.toManifestPermission()
}
