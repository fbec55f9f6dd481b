package grok.settings

/** Puts each value of a local experiment flag into the settings state through [transform] ([ToggleStateUpdater]). [unused] is the compiled lambda's continuation slot. */
class ExperimentFlagCollector(
    private val viewModel: GrokCustomizationComponent,
    private val transform: (GrokSettingsState, Boolean) -> GrokSettingsState,
    @Suppress("unused") private val unused: Any?,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) = ToggleStateUpdater(viewModel, transform)(value)
}
