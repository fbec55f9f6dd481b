package runtime

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context's frame clock (Compose's monotonicFrameClock, [z4.b0_2]) under the names
 * the app's effects use: `EffectScope.of(context).withFrame(onFrame)` waits for the next frame and
 * runs onFrame with its time in nanoseconds.
 */
class EffectScope private constructor(private val clock: z4.b0_2.Clock) {
    suspend fun <R> withFrame(onFrame: (Long) -> R): R = clock.S(onFrame)

    companion object {
        @JvmStatic
        fun of(context: CoroutineContext): EffectScope = EffectScope(z4.b0_2.a(context))
    }
}
