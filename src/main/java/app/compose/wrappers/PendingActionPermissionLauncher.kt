package app.compose.wrappers

import G2.LauncherCallback
import U0.ResultHolder

/**
 * pendingAction may be null. As a data class, equality compares both fields.
 */
internal data class PendingActionPermissionLauncher(
    val launcher: LauncherCallback,
    val pendingAction: ResultHolder?
)
