package grok.settings

import kotlinx.coroutines.CoroutineScope

/** Follows the stored session's subscriptions into the settings state ([SettingsObserver]). [unused] is the compiled lambda's continuation slot. */
class SubscriptionStatusCollector(
    private val viewModel: GrokCustomizationComponent,
    @Suppress("unused") private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SettingsObserver(viewModel)()
    }
}
