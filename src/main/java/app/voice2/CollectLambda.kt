/*
 * Collects the audio controller's flow; a kind-0 StateCollector turns each emission into a
 * competing-audio navigation on the controller.
 */
package app.voice2

import kotlinx.coroutines.CoroutineScope

internal class CollectLambda(
    private val controller: DefaultGrokVoiceController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        controller.audioController.getFlow().collect(
                StateCollector(
                    controller,
                    0,
                ),
        )
    }
}
