/*
 * Continuation for the static SyncCoordinator.loadFromSource; it holds source and owner between
 * suspensions, and each resume stores the result and calls back in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import sources.SyncSource

class LoadFromSourceContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var source: SyncSource? = null

    // Holds the raw value the state machine is resumed with.
    var result: Result<Any?> = Result.success(null)
    var owner: SyncCoordinator? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Only this continuation is passed; the other five arguments are null.
        return SyncCoordinator.loadFromSource(null, null, null, null, null, this)
    }
}
