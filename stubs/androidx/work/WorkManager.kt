// Stand-in for androidx.work.WorkManager (WorkManager, not served): keeps enqueued work in memory and runs
// each request's worker on a background executor, publishing its state, progress and result as WorkInfo.
package androidx.work

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class WorkManager private constructor(
    private val context: Context,
    private val configuration: Configuration,
) {
    private class Record(
        val request: WorkRequest,
        val uniqueName: String?,
        var info: WorkInfo,
        var job: Job? = null,
        var worker: ListenableWorker? = null,
    )

    private val lock = Any()
    private val records = LinkedHashMap<UUID, Record>()
    private val snapshot = MutableStateFlow<List<WorkInfo>>(emptyList())
    private val scope = CoroutineScope(SupervisorJob() + configuration.executor.asCoroutineDispatcher())

    fun enqueue(request: WorkRequest): Operation = enqueueInternal(request, null)

    /** REPLACE cancels unfinished work of the same name first; KEEP leaves it and drops [request]. */
    fun enqueueUniqueWork(uniqueWorkName: String, existingWorkPolicy: ExistingWorkPolicy, request: OneTimeWorkRequest): Operation {
        val existing = synchronized(lock) {
            records.values.filter { it.uniqueName == uniqueWorkName && !it.info.state.isFinished }
        }
        if (existing.isNotEmpty()) {
            // APPEND and APPEND_OR_REPLACE also cancel the unfinished work of that name here,
            // while WorkManager queues the new request to run after that work instead.
            when (existingWorkPolicy) {
                ExistingWorkPolicy.KEEP -> return Operation().also { it.result.complete() }
                else -> existing.forEach { cancel(it) }
            }
        }
        return enqueueInternal(request, uniqueWorkName)
    }

    fun cancelUniqueWork(uniqueWorkName: String): Operation {
        synchronized(lock) { records.values.filter { it.uniqueName == uniqueWorkName } }.forEach { cancel(it) }
        return Operation().also { it.result.complete() }
    }

    fun cancelWorkById(id: UUID): Operation {
        synchronized(lock) { records[id] }?.let { cancel(it) }
        return Operation().also { it.result.complete() }
    }

    fun getWorkInfoByIdFlow(id: UUID): Flow<WorkInfo?> =
        snapshot.map { infos -> infos.firstOrNull { it.id == id } }.distinctUntilChanged()

    fun getWorkInfosFlow(workQuery: WorkQuery): Flow<List<WorkInfo>> =
        snapshot.map { infos -> infos.filter { matches(it, workQuery) } }.distinctUntilChanged()

    fun getWorkInfosForUniqueWorkFlow(uniqueWorkName: String): Flow<List<WorkInfo>> =
        snapshot.map { synchronized(lock) { records.values.filter { r -> r.uniqueName == uniqueWorkName }.map { r -> r.info } } }
            .distinctUntilChanged()

    private fun matches(info: WorkInfo, query: WorkQuery): Boolean =
        (query.ids.isEmpty() || info.id in query.ids) &&
            (query.tags.isEmpty() || query.tags.any { it in info.tags }) &&
            (query.states.isEmpty() || info.state in query.states) &&
            (query.uniqueWorkNames.isEmpty() ||
                synchronized(lock) { records[info.id]?.uniqueName } in query.uniqueWorkNames)

    private fun enqueueInternal(request: WorkRequest, uniqueName: String?): Operation {
        val operation = Operation()
        val record = Record(request, uniqueName, WorkInfo(request.id, WorkInfo.State.ENQUEUED, request.tags))
        synchronized(lock) { records[request.id] = record }
        publish()
        record.job = scope.launch {
            val params = WorkerParameters(request.id, request.inputData, request.tags, 0) { progress ->
                update(record) { WorkInfo(it.id, it.state, it.tags, it.outputData, progress) }
            }
            val factory = configuration.workerFactory ?: DefaultWorkerFactory
            val worker = factory.createWorkerWithDefaultFallback(context, request.workerClassName, params)
            if (worker == null) {
                update(record) { WorkInfo(it.id, WorkInfo.State.FAILED, it.tags) }
                return@launch
            }
            record.worker = worker
            update(record) { WorkInfo(it.id, WorkInfo.State.RUNNING, it.tags) }
            val result = try {
                worker.runWork()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                ListenableWorker.Result.failure()
            }
            val state = when (result) {
                is ListenableWorker.Result.Success -> WorkInfo.State.SUCCEEDED
                is ListenableWorker.Result.Failure -> WorkInfo.State.FAILED
                // This stand-in does not reschedule; a retry ends the work like a failure without output.
                is ListenableWorker.Result.Retry -> WorkInfo.State.FAILED
            }
            update(record) { WorkInfo(it.id, state, it.tags, result.outputData) }
        }
        operation.result.complete()
        return operation
    }

    private fun cancel(record: Record) {
        if (record.info.state.isFinished) return
        record.worker?.let { it.isStopped = true; it.onStopped() }
        record.job?.cancel()
        update(record) { WorkInfo(it.id, WorkInfo.State.CANCELLED, it.tags) }
    }

    private fun update(record: Record, change: (WorkInfo) -> WorkInfo) {
        synchronized(lock) {
            // A finished work keeps its final state.
            if (record.info.state.isFinished) return
            record.info = change(record.info)
        }
        publish()
    }

    private fun publish() {
        snapshot.value = synchronized(lock) { records.values.map { it.info } }
    }

    private object DefaultWorkerFactory : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters,
        ): ListenableWorker? = null
    }

    companion object {
        @Volatile
        private var instance: WorkManager? = null

        /**
         * The application's WorkManager, made on first use from the application's [Configuration.Provider]
         * (WorkManager's on-demand initialisation), one an application: a new one (as in a new process) gets its own.
         */
        @JvmStatic
        fun getInstance(context: Context): WorkManager {
            val app = context.applicationContext ?: context
            return synchronized(this) {
                instance?.takeIf { it.context === app }
                    ?: WorkManager(app, (app as? Configuration.Provider)?.workManagerConfiguration ?: Configuration.Builder().build())
                        .also { instance = it }
            }
        }
    }
}
