/*
 * Updates the amplitude in the controller's state with a compare-and-set loop, retrying until no
 * other writer has changed the state in between.
 */
package app.voice2

class AmplitudeUpdater(
    private val controller: DefaultGrokVoiceController,
    private var amplitude: Float
) {
    fun update() {
        val state = controller.state
        do {
            val currentState = state.value
            val newState = currentState.copy(amplitude = amplitude)
        } while (!state.compareAndSet(currentState, newState))
    }
}
