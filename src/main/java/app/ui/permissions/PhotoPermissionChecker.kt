package app.ui.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import camera.PermissionStatus

/** Reads whether the app may read the device's photos: all of them, the user's selection or none. */
class PhotoPermissionChecker {
    /** The status as of the last [refresh]. */
    @Volatile
    var status: PermissionStatus = PermissionStatus.DENIED
        private set

    fun refresh(context: Context) {
        fun granted(permission: String) = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        status = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && granted(Manifest.permission.READ_MEDIA_IMAGES) -> PermissionStatus.GRANTED
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && granted(Manifest.permission.READ_EXTERNAL_STORAGE) -> PermissionStatus.GRANTED
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                granted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) -> PermissionStatus.LIMITED
            else -> PermissionStatus.DENIED
        }
    }
}
