package app.customize

/**
 * The feature component's answer to the customization screen applying a preset (kind 7, the only
 * kind built): the preset, or null for none, becomes the selected one in the feature's state.
 */
class PresetAppliedCallback(private val component: GrokFeatureComponent, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        require(kind == 7) { "Unknown kind $kind" }
        val store = component.stateStore
        store.update(component.featureState.value.copy(selectedPreset = p1 as GrokCustomizationPreset?))
        return Unit
    }
}
