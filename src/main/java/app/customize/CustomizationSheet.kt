package app.customize

import ai.x.grom.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.result.MessageFailure
import app.data.result.UiLoading
import app.data.result.UiSuccess
import runtime.callComposable

/**
 * The customization sheet's content ([PresetComponents.DismissableDialog] draws it): the top bar
 * with its save button, then, once the presets are loaded, the section with the switch (on while
 * a preset is selected), the presets and the instruction field; a progress indicator while loading, a message on failure.
 */
object CustomizationSheet {
    private val instructionLabel: @Composable () -> Unit = { Text(stringResource(R.string.customize_instructions_label)) }

    @JvmStatic
    fun content(scope: ColumnScope, viewModel: PresetViewModel, state: State<*>, composer: Composer) {
        callComposable(composer) {
            val onSave: () -> Unit = { viewModel.onReset() }
            PresetComponents.HelpButton(0, Modifier, onSave, currentComposer)
            when (val result = state.value) {
                is UiSuccess -> {
                    val screen = result.data as PresetListState
                    val config = ConfigStore(screen.hasLoadedPresets, screen.presets, SearchIcons(screen.activePrompt.text, instructionLabel))
                    PresetComponents.CustomizeSection(config, viewModel, Modifier.fillMaxWidth(), currentComposer, 0)
                }
                is UiLoading -> Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                is MessageFailure -> Text(stringResource(R.string.customize_load_failed), Modifier.padding(16.dp))
                else -> Unit
            }
        }
    }
}
