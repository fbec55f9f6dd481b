/*
 * Passes the router's state, the component's scope and a ComponentCallback built from the
 * component and 1 to PackedTable.observe.
 */
package grok.settings

import app.coroutines.ComponentCallback
import util.PackedTable

class SettingsObserver(
    private val viewModel: GrokCustomizationComponent,
) {
    suspend operator fun invoke() {
        PackedTable.observe(viewModel.router.state, viewModel.scope, ComponentCallback(viewModel, 1))
    }
}
