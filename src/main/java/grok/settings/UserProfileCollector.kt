package grok.settings

import kotlinx.coroutines.CoroutineScope

/** Follows the user's profile into the settings state ([StateFlowObserver]). [unused] is the compiled lambda's continuation slot. */
class UserProfileCollector(
    private val viewModel: GrokCustomizationComponent,
    @Suppress("unused") private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StateFlowObserver(viewModel)()
}
