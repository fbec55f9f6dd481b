@file:Suppress("ClassName")

package z4

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.CoroutineContext

/**
 * Compose runtime's frame clock helpers under their minified names: a(context) is the context's
 * MonotonicFrameClock, whose S(onFrame) waits for the next frame and runs onFrame with its time
 * in nanoseconds.
 */
object b0_2 {
    @OptIn(ExperimentalComposeApi::class)
    @JvmStatic
    fun a(context: CoroutineContext): Clock = Clock(context.monotonicFrameClock)

    class Clock(@JvmField val clock: MonotonicFrameClock) {
        suspend fun <R> S(onFrame: (Long) -> R): R = clock.withFrameNanos(onFrame)
    }
}
