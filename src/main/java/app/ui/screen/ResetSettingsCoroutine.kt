/*
 * Suspend body that only calls resetSettings on the component; its scope goes unused.
 */
package app.ui.screen

import kotlinx.coroutines.CoroutineScope

class ResetSettingsCoroutine(private val receiver: DataControlsComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiver.resetSettings()
    }
}
