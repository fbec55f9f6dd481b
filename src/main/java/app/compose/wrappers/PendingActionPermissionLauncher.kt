/*
 * Bundles a launcher callback with an optional pending action, compared by value.
 */
package app.compose.wrappers

import app.ui.LauncherCallback
import app.feed.ResultHolder

internal data class PendingActionPermissionLauncher(
    val launcher: LauncherCallback,
    val pendingAction: ResultHolder?
)
