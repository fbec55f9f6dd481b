/*
 * Reports one progress value for the session current at run time, then clears the shared flag.
 * ProgressListener passes its hasStarted ref as that flag, so clearing it lets the next frame
 * launch a new report.
 */
package app.voice

import app.coroutines.CoroutineScope
import app.math.ValueHolder
import app.session.SessionState
import java.util.UUID
import kotlin.jvm.internal.Ref

class EmitProgressCoroutine(
    private val onProgress: suspend (UUID, Float) -> Any?,
    private val holder: ValueHolder,
    private val progress: Float,
    private val isEmitting: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sessionId = (holder.value as SessionState).sessionId
        onProgress.invoke(sessionId, progress)
        // The flag is cleared only after onProgress returns, which keeps further reports from
        // being launched while this one is pending.
        isEmitting.element = false
    }
}
