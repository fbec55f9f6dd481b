package app.permissions

/** A system settings screen the app sends the user to when a permission must be changed there. */
enum class PermissionScreen {
    NOTIFICATION_SETTINGS,
    APP_SETTINGS,
    LOCATION_SETTINGS,
}
