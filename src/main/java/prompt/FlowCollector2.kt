package prompt

import app.permissions.Permission

/**
 * The app's explanation before a permission prompt. [checkEachPermission] also shows it when a
 * permission has not been refused for good; [onShowRationale] shows it for the permissions still
 * missing and tells whether the user agreed to go on.
 */
interface FlowCollector2 {
    val checkEachPermission: Boolean

    suspend fun onShowRationale(deniedPermissions: List<Permission>): Boolean
}
