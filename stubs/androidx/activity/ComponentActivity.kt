// Stand-in for androidx.activity.ComponentActivity (AAR only, not served here): a plain
// android.app.Activity with AndroidX's result registry (activityResultRegistry's keyed register, and
// registerForActivityResult, which like AndroidX's throws once the activity is started).
package androidx.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

open class ComponentActivity : Activity() {
    private val pending = HashMap<Int, (Int, Intent?) -> Unit>()
    private val callbacks = HashMap<String, (Int, Intent?) -> Unit>()
    private var nextRequestCode = 0x10000
    private var nextLocalKey = 0
    private var started = false

    /**
     * Registers [callback] under a key. A permission request (AndroidX's request-permissions
     * intent) is asked of the platform with requestPermissions; any other intent is started for a
     * result. The answer is parsed by the contract and handed to the callback still under the key
     * (none once unregistered).
     */
    val activityResultRegistry: ActivityResultRegistry = object : ActivityResultRegistry() {
        override fun <I, O> register(
            key: String,
            contract: ActivityResultContract<I, O>,
            callback: ActivityResultCallback<O>,
        ): ActivityResultLauncher<I> {
            val requestCode = nextRequestCode++
            callbacks[key] = { resultCode, data -> callback.onActivityResult(contract.parseResult(resultCode, data)) }
            return object : ActivityResultLauncher<I>() {
                override fun launch(input: I) {
                    val intent = contract.createIntent(this@ComponentActivity, input)
                    pending[requestCode] = { resultCode, data -> callbacks[key]?.invoke(resultCode, data) }
                    if (intent.action == ACTION_REQUEST_PERMISSIONS) {
                        requestPermissions(intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: emptyArray(), requestCode)
                    } else {
                        startActivityForResult(intent, requestCode)
                    }
                }

                override fun unregister() {
                    callbacks.remove(key)
                }
            }
        }
    }

    /** Registers [contract] with [callback] for this activity; only before it is started, as in AndroidX. */
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        check(!started) {
            "LifecycleOwner $this is attempting to register while current state is STARTED. LifecycleOwners must call register before they are STARTED."
        }
        return activityResultRegistry.register("activity_rq#${nextLocalKey++}", contract, callback)
    }

    override fun onStart() {
        super.onStart()
        started = true
    }

    override fun onStop() {
        super.onStop()
        started = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val handler = pending.remove(requestCode) ?: return super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val data = Intent().putExtra(EXTRA_PERMISSIONS, permissions).putExtra(EXTRA_PERMISSION_GRANT_RESULTS, grantResults)
        handler(RESULT_OK, data)
    }

    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val handler = pending.remove(requestCode) ?: return super.onActivityResult(requestCode, resultCode, data)
        handler(resultCode, data)
    }

    companion object {
        /** AndroidX's request-permissions action and extras. */
        const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
    }
}
