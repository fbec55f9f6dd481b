// Stand-in for AndroidX Activity's androidx.activity.result.contract.ActivityResultContract (AAR only, not served here).
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent

/** How an input becomes the intent that is started, and how the answer becomes the result. */
abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
