/*
 * Turns animation frames into progress reports that are throttled by shared flags. Nothing is
 * reported while isActive is false. If no report is pending, one EmitProgressCoroutine is launched
 * and its job is stored in job1Ref. While one is pending, only the value 1.0 launches an
 * EmitStateCoroutine on the main dispatcher, which joins job1Ref first.
 */
package app.voice

import app.coroutines.CoroutineScope
import app.coroutines.DispatcherSet
import app.coroutines.launch
import app.math.ValueHolder
import java.util.UUID
import kotlin.jvm.internal.Ref

class ProgressListener(
    private val isActive: Ref.BooleanRef,
    private val hasStarted: Ref.BooleanRef,
    private val job1Ref: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val job2Ref: Ref.ObjectRef<Any?>,
    private val onProgress: suspend (UUID, Float) -> Any?,
    private val holder: ValueHolder,
) : (Float, Float) -> Unit {

    override fun invoke(level: Float, float2: Float) {
        val float1 = level

        if (!isActive.element) {
            return
        }

        // Example: a frame at 0.3 sets the flag and launches a report; a frame at 0.6 arriving
        // before that report clears the flag is dropped; a frame at 1.0 still launches the final
        // report.
        if (!hasStarted.element) {
            hasStarted.element = true
            job1Ref.element = launch(scope, block = EmitProgressCoroutine(onProgress, holder, float1, hasStarted))
        } else if (float1 == 1.0f) {
            val emitState = EmitStateCoroutine(job1Ref, onProgress, holder, float1, hasStarted)
            job2Ref.element = launch(scope, DispatcherSet.main, block = emitState)
        }
    }
}
