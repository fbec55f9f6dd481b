package app.permissions

/**
 * A permission request waiting for the user's answer: [approve] and [deny] answer it, [task] is run
 * when a newer request takes its place.
 */
data class PermissionRequest(
    val permission: Any?,
    val approve: () -> Unit,
    val deny: () -> Unit,
    val task: (() -> Any?)?,
)
