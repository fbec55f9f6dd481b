package app.camera

import kotlinx.serialization.Serializable

/** Whether the app may use the camera, and whether Android wants the reason explained before asking again. */
@Serializable
data class CameraPermissionState(
    val isGranted: Boolean,
    val shouldShowRationale: Boolean,
)
