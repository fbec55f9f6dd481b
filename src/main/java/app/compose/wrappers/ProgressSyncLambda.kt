/*
 * Turns a 0-to-1 target into an integer from 0 to 100 and syncs the controller's bars with it. The
 * first call seeds both bars; later calls only advance the secondary bar and keep the buffer bar
 * ahead of the primary.
 */
package app.compose.wrappers

import z4.f
import z4.g

internal class ProgressSyncLambda(
    private val controller: ProgressController,
    private val targetProgress: Float
) {
    fun run() {
        // The value is truncated, then clamped: 0.456 gives 45, 1.3 gives 100 and -0.2 gives 0.
        val exoProgress = (targetProgress * 100).toInt().coerceIn(0, 100)
        val state = controller
        val isInitialized = state.started
        val primaryBar = state.primaryProgress
        val secondaryBar = state.secondaryProgress

        if (!isInitialized) {
            secondaryBar.g(exoProgress)
            primaryBar.g(exoProgress)
            state.started = true
        } else {
            if (exoProgress > secondaryBar.f()) {
                secondaryBar.g(exoProgress)
            }

            // If primaryBar.f() returns 30 and secondaryBar.f() returns 60, the result is max(50,
            // 60) = 60; a primary of 90 gives 110, capped to 100.
            val maxBufferTarget = primaryBar.f() + 20
            val finalBufferPos = maxBufferTarget.coerceAtLeast(secondaryBar.f()).coerceAtMost(100)

            val bufferBar = state.bufferProgress
            bufferBar.g(finalBufferPos)

            val currentRealPos = primaryBar.f()
            val bufferedPos = bufferBar.f()

            val buffering = state.isBuffering

            if (currentRealPos < bufferedPos) {
                buffering.value = true
            }

            // After the first call, primaryBar gets a value only here, and this is the only place
            // buffering goes back to false.
            if (exoProgress <= 1) {
                primaryBar.g(exoProgress)
                buffering.value = false
                state.offset.g(0F)
            }
        }
    }
}
