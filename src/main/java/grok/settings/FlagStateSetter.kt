/*
 * Saves the haptic setting to the repository, then copies the same value into the state's
 * isButtonHapticEnabled field.
 */
package grok.settings

class FlagStateSetter(
    private val viewModel: GrokCustomizationComponent,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.repository.setHapticSetting(enabled)
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(isButtonHapticEnabled = enabled)
    }
}
