/*
 * Collects the profile provider's flow and writes each emitted profile into the state through
 * SelectionStateUpdater.
 */
package grok.settings

import kotlinx.coroutines.flow.collectLatest

class StateFlowObserver(
    private val viewModel: GrokCustomizationComponent,
) {
    suspend operator fun invoke() {
        viewModel.profileProvider.flow.collectLatest { SelectionStateUpdater(viewModel)(it) }
    }
}
