/*
 * Wraps the controller's state flow in a FlowSource inside a SettingsRequest, hands it to z_2.p
 * and returns that call's result.
 */
package app.voice2

import app.flow.FlowSource
import app.settings.SettingsRequest
import kotlinx.coroutines.CoroutineScope
import zh.z_2

internal class ObserveStateLambda(
    private val scope: CoroutineScope,
    private val controller: DefaultGrokVoiceController,
) {
    suspend operator fun invoke() = z_2.p(
        SettingsRequest(
            FlowSource(controller.state, 5),
            1,
        ),
    )
}
