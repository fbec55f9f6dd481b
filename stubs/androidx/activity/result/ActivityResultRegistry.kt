// Stand-in for AndroidX Activity's androidx.activity.result.ActivityResultRegistry (AAR only, not served here).
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContract

/** Keeps result callbacks under their keys; a keyed registration is allowed at any time and lasts until unregistered. */
abstract class ActivityResultRegistry {
    abstract fun <I, O> register(
        key: String,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I>
}
