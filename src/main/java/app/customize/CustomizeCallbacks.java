/*
 * Callbacks that the customization composables bind as remembered function references.
 */
package app.customize;

public interface CustomizeCallbacks {

    void onBack();

    void onEnabledSwitchChanged(boolean enabled);

    void onReset();

    void onInstructionChanged(String value);

    void onPresetClicked(GrokCustomizationPresetId presetId);

}
