/*
 * Continuation for SyncCoordinator.loadInParallel that carries the key, source, owner and two Ref
 * holders across suspensions; all start null and none is set in this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

import sources.SyncSource

class SyncResumeContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var ref: Ref.ObjectRef<Any?>? = null
    var key: String? = null

    // Holds the raw value the state machine is resumed with.
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var holderRef: Ref.ObjectRef<Any?>? = null
    var source: SyncSource? = null
    var owner: SyncCoordinator? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Only this continuation is passed; the other five arguments are null.
        return SyncCoordinator.loadInParallel(null, null, null, null, null, this)
    }
}
