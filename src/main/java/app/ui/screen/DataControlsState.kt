/*
 * Screen state pairing a memory-settings switch with user settings; the fixed serial name keys its
 * serialized form.
 */
package app.ui.screen

import app.model.SettingsState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.history.settings.datacontrols.GrokDataControlsSettingsComponent.State")
data class DataControlsState(
    val isMemorySettingsEnabled: Boolean,
    val userSettings: SettingsState
)
