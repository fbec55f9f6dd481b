package app.customize

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.StateFlow

/**
 * Adds a screen state flow and an effect stream on top of the customize callbacks.
 * (Built in place of PresetViewModel.java, its Java copy, whose getter a Kotlin property cannot override.)
 */
interface PresetViewModel : CustomizeCallbacks {

    val state: StateFlow<*>

    fun observeEffects(): ReceiveChannel<*>

    /** The screen's sheet was dismissed (its scrim tapped): the same as going back. */
    fun onDismissRequest() {
        onBack()
    }
}
