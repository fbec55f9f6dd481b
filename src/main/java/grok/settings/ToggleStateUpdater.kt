/*
 * Applies a caller-supplied transform to the current state and the enabled flag inside an atomic
 * update, which may rerun the transform.
 */
package grok.settings

import kotlinx.coroutines.flow.update

class ToggleStateUpdater(
    private val viewModel: GrokCustomizationComponent,
    private val transform: (GrokSettingsState, Boolean) -> GrokSettingsState,
) {
    suspend operator fun invoke(enabled: Boolean) {
        viewModel.stateFlow.update { current -> transform(current, enabled) }
    }
}
