/*
 * Collects the repository's settings flow and passes each value to ThemeVariantUpdater; a newer
 * value cancels an update still running.
 */
package grok.settings

import kotlinx.coroutines.flow.collectLatest

class InitialDataLoader(
    private val viewModel: GrokCustomizationComponent,
) {
    suspend operator fun invoke() {
        val settingsFlow = viewModel.repository.settings()
        settingsFlow.collectLatest { ThemeVariantUpdater(viewModel)(it) }
    }
}
