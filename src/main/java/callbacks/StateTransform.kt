package callbacks

import grok.settings.GrokSettingsState

/**
 * How a local experiment flag enters the settings state. The flags record the "off" switch, so the
 * setting is on when the flag is false: kind 14 is the automatic video on image upload, kind 15 the
 * feed's video autoplay.
 */
class StateTransform(private val kind: Int) : (GrokSettingsState, Boolean) -> GrokSettingsState {
    override fun invoke(state: GrokSettingsState, off: Boolean): GrokSettingsState = when (kind) {
        14 -> state.copy(isImagineAutoGenerateEnabled = !off)
        15 -> state.copy(isImagineFeedAutoPlayEnabled = !off)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
