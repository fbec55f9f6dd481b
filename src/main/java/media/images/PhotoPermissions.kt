package media.images

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import camera.PermissionStatus

/** The current photo permission of the app. */
fun interface PhotoPermissions {
    fun current(): PermissionStatus

    companion object {
        /**
         * Read from the platform: full access (READ_MEDIA_IMAGES from 13 on, READ_EXTERNAL_STORAGE
         * before), else the partial access of 14 and later (READ_MEDIA_VISUAL_USER_SELECTED), else none.
         */
        fun of(context: Context): PhotoPermissions = PhotoPermissions {
            fun granted(permission: String) =
                context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            val full = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
            when {
                granted(full) -> PermissionStatus.GRANTED
                Build.VERSION.SDK_INT >= 34 && granted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) -> PermissionStatus.LIMITED
                else -> PermissionStatus.DENIED
            }
        }
    }
}
