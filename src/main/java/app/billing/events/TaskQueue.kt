package app.billing.events

import app.customize.GrokCustomizationPreset
import customization.GrokCustomizationDeps

/**
 * The customization screen's host: [presetApplied] is told the preset that was applied, [back]
 * closes the screen.
 */
class TaskQueue(
    private val presetApplied: (Any?) -> Any?,
    private val back: () -> Unit,
) : GrokCustomizationDeps {
    override fun onBack() {
        back()
    }

    override fun onPresetApplied(preset: GrokCustomizationPreset?) {
        presetApplied(preset)
    }
}
