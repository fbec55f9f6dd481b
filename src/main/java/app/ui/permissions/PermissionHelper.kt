package app.ui.permissions

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The imagine feed's photo permission: [state] shows what [permissionChecker] read at the last [updateState]. */
class PermissionHelper(val context: Context, val permissionChecker: PhotoPermissionChecker) {
    private val current = MutableStateFlow(PhotoPermissionState(permissionChecker.apply { refresh(context) }.status))

    val state: StateFlow<PhotoPermissionState> = current.asStateFlow()

    fun updateState() {
        current.value = PhotoPermissionState(permissionChecker.status)
    }
}
