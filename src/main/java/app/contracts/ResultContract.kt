package app.contracts

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * The app's activity-result contracts; [kind] picks one. Kind 2 asks for several permissions at
 * once (AndroidX's RequestMultiplePermissions): the result maps each permission name to whether it
 * was granted. A request answered without results (dismissed) grants nothing.
 */
class ResultContract(private val kind: Int) : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    init {
        require(kind == 2) { "Unknown kind $kind" }
    }

    override fun createIntent(context: Context, input: Array<String>): Intent =
        Intent(ComponentActivity.ACTION_REQUEST_PERMISSIONS).putExtra(ComponentActivity.EXTRA_PERMISSIONS, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        if (resultCode != android.app.Activity.RESULT_OK || intent == null) return emptyMap()
        val names = intent.getStringArrayExtra(ComponentActivity.EXTRA_PERMISSIONS) ?: return emptyMap()
        val grants = intent.getIntArrayExtra(ComponentActivity.EXTRA_PERMISSION_GRANT_RESULTS) ?: return emptyMap()
        return names.indices.filter { it < grants.size }.associate { names[it] to (grants[it] == PackageManager.PERMISSION_GRANTED) }
    }
}
