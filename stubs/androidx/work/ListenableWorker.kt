// Stand-in for androidx.work.ListenableWorker (WorkManager, not served): a unit of work run by WorkManager.
package androidx.work

import android.content.Context
import java.util.UUID

abstract class ListenableWorker(
    val applicationContext: Context,
    private val workerParams: WorkerParameters,
) {
    val id: UUID get() = workerParams.id

    val inputData: Data get() = workerParams.inputData

    val tags: Set<String> get() = workerParams.tags

    val runAttemptCount: Int get() = workerParams.runAttemptCount

    @Volatile
    var isStopped: Boolean = false
        internal set

    /** Runs the work on the WorkManager's background thread and returns its result. */
    internal abstract suspend fun runWork(): Result

    internal fun reportProgress(data: Data) = workerParams.progressUpdater(data)

    open fun onStopped() {}

    /**
     * Results here are equal only to themselves, while WorkManager's Success and Failure compare
     * equal by output data and every Retry equals every other.
     */
    sealed class Result {
        abstract val outputData: Data

        class Success(override val outputData: Data) : Result() {
            override fun toString(): String = "Success {mOutputData=$outputData}"
        }

        class Failure(override val outputData: Data) : Result() {
            override fun toString(): String = "Failure {mOutputData=$outputData}"
        }

        class Retry : Result() {
            override val outputData: Data get() = Data.EMPTY

            override fun toString(): String = "Retry"
        }

        companion object {
            @JvmStatic
            fun success(): Result = Success(Data.EMPTY)

            @JvmStatic
            fun success(outputData: Data): Result = Success(outputData)

            @JvmStatic
            fun failure(): Result = Failure(Data.EMPTY)

            @JvmStatic
            fun failure(outputData: Data): Result = Failure(outputData)

            @JvmStatic
            fun retry(): Result = Retry()
        }
    }
}
