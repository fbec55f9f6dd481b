package app.rationale

import app.permissions.Permission
import prompt.FlowCollector2

/**
 * The explanation shown before a permission prompt, set up by its caller: [showRationale] also
 * shows it when a permission has not been refused for good, and [onRationale] shows it and tells
 * whether the user agreed to go on. Without [onRationale] the request goes on.
 */
class RationaleBlock : FlowCollector2 {
    var showRationale: Boolean = false
    var onRationale: (suspend (List<Permission>) -> Boolean)? = null

    override val checkEachPermission: Boolean get() = showRationale

    override suspend fun onShowRationale(deniedPermissions: List<Permission>): Boolean =
        onRationale?.invoke(deniedPermissions) ?: true
}
