package app.permissions

import androidx.activity.ComponentActivity
import app.callbacks.SwitchResultCallback
import app.contracts.ResultContract

/**
 * Registers the handler's permission launcher with a new activity (kind 9). AndroidX requires
 * result launchers to be registered before the activity reaches STARTED; registering later throws.
 */
class LauncherRegistration(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        require(kind == 9) { "Unknown kind $kind" }
        val handler = target as ActivityPermissionHandler
        handler.resultLauncher = (p as ComponentActivity).registerForActivityResult(ResultContract(2), SwitchResultCallback(handler, 5))
        return Unit
    }
}
