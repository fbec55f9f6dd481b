/*
 * Delegates to the controller's settings-flow collection, suspending for as long as that call
 * does.
 */
package app.voice2

import kotlinx.coroutines.CoroutineScope

internal class ConnectLambda(
    private val controller: DefaultGrokVoiceController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        controller.collectSettingsFlow()
    }
}
