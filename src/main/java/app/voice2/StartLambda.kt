/*
 * Calls runSafely and then stopServiceAndDisconnect, so the disconnect comes only after runSafely
 * returns.
 */
package app.voice2

import kotlinx.coroutines.CoroutineScope

internal class StartLambda(
    private val controller: DefaultGrokVoiceController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        controller.runSafely()
        controller.stopServiceAndDisconnect()
    }
}
