/*
 * Reports the final progress value only after the earlier report job in animationJob has finished,
 * so the two values reach onProgress in order.
 */
package app.voice

import app.coroutines.CoroutineScope
import app.coroutines.JobHandle
import app.coroutines.join
import app.math.ValueHolder
import app.session.SessionState
import java.util.UUID
import kotlin.jvm.internal.Ref

class EmitStateCoroutine(
    private val animationJob: Ref.ObjectRef<Any?>,
    private val onProgress: suspend (UUID, Float) -> Any?,
    private val holder: ValueHolder,
    private val progress: Float,
    private val isEmitting: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activeAnimation = animationJob.element as JobHandle?
        if (activeAnimation != null) {
            // A null ref means there is nothing to wait for, and the report runs at once.
            join(activeAnimation)
        }
        val sessionId = (holder.value as SessionState).sessionId
        onProgress.invoke(sessionId, progress)
        // Clearing the shared flag after the report lets a later frame start a new report cycle.
        isEmitting.element = false
    }
}
