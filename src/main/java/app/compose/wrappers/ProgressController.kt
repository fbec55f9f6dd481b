/*
 * Holds the progress state that ProgressSyncLambda updates, and runs a per-frame loop that hands
 * an ActionHandler to b0_2.a for the current coroutine context.
 */
package app.compose.wrappers

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import app.ui7.ActionHandler
import z4.b0_2
import z4.k_2
import z4.n0_2
import z4.o0_2

class ProgressController {
    /**
     * Stays false until the first ProgressSyncLambda.run seeds both bars and sets it.
     */
    var started = false
    val primaryProgress = o0_2(0)
    val secondaryProgress = o0_2(0)
    val bufferProgress = o0_2(0)
    val isBuffering = k_2.n(false)

    val offset = n0_2(0f)

    suspend fun waitForNextFrame() {
        // Created once outside the loop, so every handler shares the same lastTime.
        val lastTime = Ref.LongRef()

        // Runs the frame handler on every frame until the coroutine is cancelled.
        while (true) {
            val handler = ActionHandler(6, lastTime, this)
            b0_2.a(coroutineContext).S(handler)
        }
    }
}
