package app.ui.permissions

/** The photo permission request has returned; the feed re-reads the permission state. */
class OnPhotoPermissionResult : PermissionEvent {
    override fun equals(other: Any?): Boolean = other is OnPhotoPermissionResult
    override fun hashCode(): Int = OnPhotoPermissionResult::class.hashCode()
    override fun toString(): String = "OnPhotoPermissionResult"
}
