package app.ui.permissions

import camera.PermissionStatus

/** The imagine feed's photo permission: whether all photos, the user's selection or none can be read. */
data class PhotoPermissionState(val status: PermissionStatus) : PermissionState
