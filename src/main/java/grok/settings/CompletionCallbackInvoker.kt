/*
 * Clears the router's stored credential before running the config's main callback.
 */
package grok.settings

class CompletionCallbackInvoker(
    private val viewModel: GrokCustomizationComponent,
) {
    suspend operator fun invoke() {
        viewModel.router.storeCredential(null)
        viewModel.config.callback()
    }
}
