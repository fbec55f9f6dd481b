package com.google.android.gms.internal.play_billing

import image.args.ContainerId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * The image feed's per-container generation tasks ([Z]): a container still generating has a task;
 * one that gets no further update within its time limit is handed to [onExpired].
 */
class l(context: CoroutineContext, private val onExpired: (ContainerId) -> Unit) {
    private val scope = CoroutineScope(context + SupervisorJob(context[Job]))

    /** The running task of each container still generating. */
    @JvmField
    val Z = ConcurrentHashMap<ContainerId, Job>()

    /** Starts [id]'s time limit over: after [timeoutMillis] without another update it expires. */
    fun restart(id: ContainerId, timeoutMillis: Long): Job {
        val job = scope.launch(start = CoroutineStart.LAZY) {
            delay(timeoutMillis)
            if (Z.remove(id, coroutineContext[Job] ?: return@launch)) onExpired(id)
        }
        Z.put(id, job)?.cancel()
        job.start()
        return job
    }

    /** Starts [id]'s time limit without storing it: after [timeoutMillis] it leaves [Z] (if still its task) and expires. */
    fun expireAfter(id: ContainerId, timeoutMillis: Long): Job = scope.launch {
        delay(timeoutMillis)
        if (Z.remove(id, coroutineContext[Job] ?: return@launch)) onExpired(id)
    }
}
