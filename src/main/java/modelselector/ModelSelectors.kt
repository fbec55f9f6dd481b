package modelselector

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.grok.models.ModelCallbackAdapter
import app.grok.models.ModelRepository
import app.grok.models.ModelSelectorComposables
import app.grok.models.OnModelClicked

object ModelSelectors {
    /**
     * The chat's model selector bar: the chosen model of [models] as
     * [ModelSelectorComposables.ModelSelector], which, while more than one model is offered, opens
     * the offered models; a tapped one becomes the choice. Nothing is drawn while none is offered.
     */
    @Composable
    fun ModelSelectorBar(models: ModelRepository, modifier: Modifier) {
        LaunchedEffect(models) { models.loadModels() }
        val state = models.state.collectAsState().value ?: return
        var expanded by remember { mutableStateOf(false) }
        // The adapter makes a tapped model's id the OnModelClicked that chooses it.
        val onModelClicked = remember(models) { ModelCallbackAdapter({ models.select(it as OnModelClicked) }, 0) }
        Box(modifier, contentAlignment = Alignment.Center) {
            Box {
                ModelSelectorComposables.ModelSelector(
                    state.selectedModelName.orEmpty(), state.selectedModel.mode, state.shouldDisplayDropDown, true, false, true,
                    Modifier, LocalTextStyle.current, onClick = { expanded = true },
                )
                DropdownMenu(expanded, onDismissRequest = { expanded = false }) {
                    for (model in state.models) {
                        DropdownMenuItem(text = { Text(model.name) }, onClick = {
                            expanded = false
                            onModelClicked(model.id)
                        })
                    }
                }
            }
        }
    }
}
