// Stand-in for androidx.work.testing.WorkManagerTestInitHelper (work-testing, not served): sets the
// WorkManager of a test with its own configuration, in place of one the app has already made.
package androidx.work.testing

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager

object WorkManagerTestInitHelper {
    @JvmStatic
    fun initializeTestWorkManager(context: Context, configuration: Configuration) {
        WorkManager.replace(context, configuration)
    }
}
