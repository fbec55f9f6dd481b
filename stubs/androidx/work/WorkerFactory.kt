// Stand-in for androidx.work.WorkerFactory (WorkManager, not served): builds workers by class name.
package androidx.work

import android.content.Context

abstract class WorkerFactory {
    /** A worker for [workerClassName], or null to let WorkManager construct it itself. */
    abstract fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker?

    /** [createWorker], falling back to the worker's (Context, WorkerParameters) constructor. */
    fun createWorkerWithDefaultFallback(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? =
        createWorker(appContext, workerClassName, workerParameters)
            ?: runCatching {
                Class.forName(workerClassName)
                    .asSubclass(ListenableWorker::class.java)
                    .getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(appContext, workerParameters)
            }.getOrNull()
}
