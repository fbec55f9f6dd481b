package app.flow.collect

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps [envs] as the interactions still in progress and [state] true while any is. Mode 0 tracks
 * presses (a release or cancel ends its press); any other mode tracks focus (an unfocus ends its
 * focus). Interactions of the other kind are ignored.
 */
class ListItemCollector(
    private val envs: ArrayList<Any?>,
    private val state: MutableState<Boolean>,
    private val mode: Int,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (mode == 0) {
            when (value) {
                is PressInteraction.Press -> envs.add(value)
                is PressInteraction.Release -> envs.remove(value.press)
                is PressInteraction.Cancel -> envs.remove(value.press)
            }
        } else {
            when (value) {
                is FocusInteraction.Focus -> envs.add(value)
                is FocusInteraction.Unfocus -> envs.remove(value.focus)
            }
        }
        state.value = envs.isNotEmpty()
    }
}
