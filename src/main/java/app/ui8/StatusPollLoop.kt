/*
 * Waits for frame after frame forever, each time with a callback bound to the given state.
 */
package app.ui8

import app.animation.SuspendRunner
import callbacks.StateCallback
import composition.MutableStateHolder

class StatusPollLoop {
    suspend fun run(state: MutableStateHolder) {
        while (true) {
            SuspendRunner.awaitFrame(StateCallback(state, 25))
        }
    }
}
