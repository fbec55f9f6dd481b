/*
 * Resumes a suspended owner.load call by recording the incoming result and re-entering load with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync.coroutines

import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation(
    val owner: SyncCoordinator,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var label: Int = 0

    // Holds the raw value the state machine is resumed with.
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit, leaving label's lower bits unchanged.
        label = label or Int.MIN_VALUE
        return owner.load(null, null, this)
    }
}
