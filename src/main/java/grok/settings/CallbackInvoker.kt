/*
 * Clears the router's stored credential before running the config's secondary callback.
 */
package grok.settings

class CallbackInvoker(
    private val viewModel: GrokCustomizationComponent,
) {
    suspend operator fun invoke() {
        viewModel.router.storeCredential(credential = null)
        viewModel.config.secondaryCallback()
    }
}
