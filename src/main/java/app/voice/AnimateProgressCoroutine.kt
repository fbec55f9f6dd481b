/*
 * Animates a value from 0 to 1 on the given AnimationHost and feeds each frame to a
 * ProgressListener. The listener shares the flags and job refs passed in here, so these gate and
 * track the progress reports.
 */
package app.voice

import app.animation.AnimationHost
import app.animation.AnimationRunner
import app.coroutines.CoroutineScope
import app.math.ValueHolder
import java.util.UUID
import kotlin.jvm.internal.Ref

class AnimateProgressCoroutine(
    private val determinate: AnimationHost,
    private val isActive: Ref.BooleanRef,
    private val hasStarted: Ref.BooleanRef,
    private val recordRef: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val cleanupRef: Ref.ObjectRef<Any?>,
    private val onProgress: suspend (UUID, Float) -> Any?,
    private val holder: ValueHolder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The listener launches its emit jobs in the scope given to the constructor, not in the
        // scope passed to invoke.
        val listener = ProgressListener(isActive, hasStarted, recordRef, this.scope, cleanupRef, onProgress, holder)
        AnimationRunner.animate(0.0f, 1.0f, determinate, listener)
    }
}
