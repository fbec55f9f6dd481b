package mapping

import android.Manifest
import android.os.Build
import app.permissions.Permission

/**
 * The manifest permission Android asks the user for [this]; null when this Android version has
 * none to ask for (notifications before 13 need no permission, storage writes from 10 on need none).
 */
fun Permission.toManifestPermission(): String? = when (this) {
    Permission.READ_EXTERNAL_STORAGE -> Manifest.permission.READ_EXTERNAL_STORAGE
    Permission.WRITE_EXTERNAL_STORAGE -> if (Build.VERSION.SDK_INT < 29) Manifest.permission.WRITE_EXTERNAL_STORAGE else null
    Permission.POST_NOTIFICATIONS ->
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.POST_NOTIFICATIONS else null
    Permission.LOCATION_COARSE -> Manifest.permission.ACCESS_COARSE_LOCATION
    Permission.LOCATION_FINE -> Manifest.permission.ACCESS_FINE_LOCATION
    Permission.READ_MEDIA_IMAGES ->
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    Permission.READ_MEDIA_VIDEO ->
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE
    Permission.READ_CONTACTS -> Manifest.permission.READ_CONTACTS
    Permission.CAMERA_ACCESS -> Manifest.permission.CAMERA
    Permission.RECORD_AUDIO -> Manifest.permission.RECORD_AUDIO
}
