/*
 * Used as a cleanup step before reuse, so a new run never sees the flags cleared while older jobs
 * are still running.
 */
package app.voice

import app.coroutines.JobHandle
import app.coroutines.join
import kotlin.jvm.internal.Ref

/** Waits for the three pending jobs in turn, then clears both flags. */
class CancelJobsCoroutine(
    private val recordRef: Ref.ObjectRef<Any?>,
    private val finalizeRef: Ref.ObjectRef<Any?>,
    private val recordingDoneRef: Ref.ObjectRef<Any?>,
    private val isFinalized: Ref.BooleanRef,
    private val finishInvoked: Ref.BooleanRef,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Each ref holds a JobHandle or null, and a null ref is skipped. The joins run strictly in
        // the order record, finalize, recording-done.
        val deferred = recordRef.element as JobHandle?
        if (deferred != null) join(deferred)
        val job = finalizeRef.element as JobHandle?
        if (job != null) join(job)
        val job2 = recordingDoneRef.element as JobHandle?
        if (job2 != null) join(job2)
        isFinalized.element = false
        finishInvoked.element = false
    }
}
