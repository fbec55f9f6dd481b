/*
 * Sends ButtonHelpers into the component's events, suspending until the event is accepted.
 */
package app.ui.screen

import kotlinx.coroutines.CoroutineScope

class NavigateCoroutine(private val receiver: DataControlsComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiver.events.send(ButtonHelpers)
    }
}
