package grok.settings

import kotlinx.coroutines.CoroutineScope

/** Follows the stored theme variant into the settings state ([InitialDataLoader]). [unused] is the compiled lambda's continuation slot. */
class ThemeVariantCollector(
    private val viewModel: GrokCustomizationComponent,
    @Suppress("unused") private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = InitialDataLoader(viewModel)()
}
