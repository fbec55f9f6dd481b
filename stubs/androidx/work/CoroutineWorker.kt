// Stand-in for androidx.work.CoroutineWorker (WorkManager, not served): a worker whose work is a suspend function.
package androidx.work

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class CoroutineWorker(
    appContext: Context,
    params: WorkerParameters,
) : ListenableWorker(appContext, params) {

    open val coroutineContext: CoroutineDispatcher = Dispatchers.Default

    abstract suspend fun doWork(): Result

    /** Publishes [data] as this work's progress (WorkInfo.progress) while it runs. */
    suspend fun setProgress(data: Data) {
        reportProgress(data)
    }

    final override suspend fun runWork(): Result = withContext(coroutineContext) { doWork() }
}
