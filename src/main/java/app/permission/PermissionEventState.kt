package app.permission

/** What runs when the user declines the startup permission rationale. */
fun interface PermissionEventState {
    operator fun invoke()
}
