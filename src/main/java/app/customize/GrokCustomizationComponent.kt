/*
 * Runs the preset customization screen: on creation it loads the stored selection into a state
 * flow kept by the state keeper, and the screen's state is that flow mapped through toUiState.
 * Edits, clicks and the switch change only this in-memory state through updateState. Applying
 * saves in order (create the draft, update the custom prompt, store the selection) and then tells
 * the dependencies and goes back, or sends an effect on the channel.
 */
package app.customize

import app.ui.util.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.saveable
import customization.GrokCustomizationDeps
import flows.mapState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Failure
import result.Result2
import result.Success
import common.toUnitResult
import app.data.result.MessageFailure
import app.data.result.ResultSerializer
import app.data.result.UiDataResult
import app.data.result.UiLoading
import app.data.result.UiSuccess

class GrokCustomizationComponent internal constructor(
  componentContext: ComponentContext,
  dependencies: GrokCustomizationDeps,
  private val repository: SystemPromptRepository,
  mainContext: CoroutineContext,
) : PresetViewModel,
  ComponentContext by componentContext {
  /**
   * Tied to the component's lifecycle; the SupervisorJob keeps one failed launch from cancelling
   * the others.
   */
  private val scope =
    coroutineScope(mainContext + SupervisorJob())

  /**
   * Buffered, so send in onReset does not wait for a reader until the buffer fills; each effect
   * reaches one receiver.
   */
  private val events =
    Channel<GrokCustomizationUiEffect>(Channel.BUFFERED)

  // Survives configuration changes through the state keeper under the "internalState" key.
  private val internalState: MutableStateFlow<UiDataResult<InternalState>> by
    saveable(
      ResultSerializer(InternalState.serializer()),
      { it.value },
      "internalState",
    ) { savedState ->
      @Suppress("UNCHECKED_CAST")
      MutableStateFlow<UiDataResult<InternalState>>(savedState as UiDataResult<InternalState>? ?: UiLoading())
    }

  override val state =
    mapState(
      internalState,
      scope,
    ) { it.toUiState() }

  private val depsState: GrokCustomizationDeps = dependencies

  init {
    // Runs on every creation, so a restored state is replaced once the fetch finishes.
    scope.launch {
      internalState.value = fetchPresets()
    }
  }

  /**
   * The custom entry comes first, either the stored custom prompt or an empty draft with the
   * CUSTOM_DRAFT id, followed by the predefined presets; a failed load keeps no error.
   */
  private suspend fun fetchPresets(): UiDataResult<InternalState> {
    val result = repository.loadPromptSelection()
    return when (result) {
      is Success -> {
        val selection = result.value
        val customDraftPreset =
          selection.customPreset?.let { stored ->
            InternalPreset(
              id = stored.presetId,
              title = "",
              description = "",
              prompt = stored.prompt,
              isCustom = true,
            )
          } ?: InternalPreset(
            id = GrokCustomizationPresetId.CUSTOM_DRAFT,
            title = "",
            description = "",
            prompt = "",
            isCustom = true,
          )
        val allPresets =
          listOf(customDraftPreset) +
            selection.predefinedPresets.map { preset ->
              InternalPreset(
                id = preset.id,
                title = preset.title,
                description = preset.description,
                prompt = preset.prompt,
                isCustom = false,
              )
            }
        UiSuccess(InternalState(selection.selectedPresetId, allPresets))
      }
      is Failure -> MessageFailure(null, null)
    }
  }

  override fun onBack() {
    depsState.onBack()
  }

  override fun onReset() {
    // A selected custom preset with a blank prompt, such as "   ", sends INSTRUCTION_EMPTY and
    // saves nothing.
    scope.launch {
      val selected = getSelectedPreset()
      if (selected?.isCustom == true && selected.prompt.isBlank()) {
        events.send(GrokCustomizationUiEffect.INSTRUCTION_EMPTY)
        return@launch
      }

      val saved = save()
      if (saved is Success) {
        // The value is null when nothing is selected, as after turning customization off, so the
        // dependencies receive null.
        depsState.onPresetApplied(
          saved.value?.let {
            GrokCustomizationPreset(
              it.id,
              it.prompt,
              it.mapToIcon(),
            )
          },
        )
        depsState.onBack()
      } else {
        events.send(GrokCustomizationUiEffect.SAVE_FAILED)
      }
    }
  }

  /**
   * Returns the first failure and skips the later steps; on success the value is the selected
   * preset as held in state.
   */
  private suspend fun save(): Result2<InternalPreset?> {
    val clearResult = clearIfDefault()
    if (clearResult is Failure) {
      return clearResult
    }
    // Read again because clearIfDefault may have replaced the draft and its id; the old value
    // would save under CUSTOM_DRAFT.
    val selected = getSelectedPreset()

    // Only custom presets have a stored prompt to update; edits to a predefined prompt are not
    // written.
    if (selected != null && selected.isCustom) {
      val updateResult =
        withContext(repository.coroutineContext) {
          repository.updateCustomPrompt(CustomPreset(selected.id, selected.prompt))
        }
      if (updateResult is Failure) {
        return updateResult
      }
    }
    val selectResult =
      withContext(repository.coroutineContext) {
        // A null id is stored when no preset is selected.
        repository.setSelectedPreset(selected?.id)
      }
    if (selectResult is Failure) {
      return selectResult
    }
    return Success(selected)
  }

  /**
   * When the draft is selected, creates a stored custom prompt and swaps the draft for it in
   * state. Example: draft with prompt "Be brief" gets id X back, so the list holds X in the
   * draft's place and X is selected.
   */
  private suspend fun clearIfDefault(): Result2<Unit> {
    val selected = getSelectedPreset()

    return if (selected != null && selected.id == GrokCustomizationPresetId.CUSTOM_DRAFT) {
      val createResult =
        withContext(repository.coroutineContext) {
          repository.createCustomPrompt(selected.prompt)
        }
      val result =
        when (createResult) {
          is Failure -> createResult
          is Success -> {
            val preset = createResult.value
            Success(
              InternalPreset(
                id = preset.presetId,
                title = "",
                description = "",
                prompt = preset.prompt,
                isCustom = true,
              ),
            )
          }
        }
      // On failure the draft stays as it was, so a later apply tries to create it again.
      if (result is Success) {
        val created = result.value
        updateState { state ->
          state.copy(
            selectedPresetId = created.id,
            presets = state.presets.map { if (it.id == state.selectedPresetId) created else it },
          )
        }
      }
      result.toUnitResult()
    } else {
      Success(Unit)
    }
  }

  private fun getSelectedPreset(): InternalPreset? {
    // Data is read from any kind of result; there is none while the first load is still running.
    val data =
      when (val result = internalState.value) {
        is UiSuccess -> result.data
        is UiLoading -> result.data
        is MessageFailure -> result.data
      }
    val state = data as InternalState? ?: return null
    return state.presets.find { it.id == state.selectedPresetId }
  }

  /**
   * MutableStateFlow.update may run block more than once under contention; the progress and the
   * error message are kept, and a result without data is left as it is.
   */
  private fun updateState(block: (InternalState) -> InternalState) {
    internalState.update { result ->
      when (result) {
        is UiSuccess -> UiSuccess(block(result.data as InternalState))
        is UiLoading -> UiLoading((result.data as InternalState?)?.let(block), result.progress)
        is MessageFailure -> MessageFailure(result.errorMessage, (result.data as InternalState?)?.let(block))
      }
    }
  }

  /**
   * Turning customization on selects the first preset (the custom one); turning it off clears the
   * selection, so saving applies no preset.
   */
  override fun onEnabledSwitchChanged(checked: Boolean) {
    // fetchPresets puts the custom entry first, so first() selects it.
    updateState { it.copy(selectedPresetId = if (checked) it.presets.first().id else null) }
  }

  override fun onInstructionChanged(text: String) {
    // Only the selected preset's prompt changes; with no selection nothing is edited.
    updateState { state ->
      val updatedPresets =
        state.presets.map { preset ->
          if (preset.id == state.selectedPresetId) {
            preset.copy(prompt = text)
          } else {
            preset
          }
        }
      state.copy(presets = updatedPresets)
    }
  }

  override fun onPresetClicked(id: GrokCustomizationPresetId) {
    // The id is not checked; an id no preset has leaves the selection empty in getSelectedPreset
    // and toUiState.
    updateState { it.copy(selectedPresetId = id) }
  }

  override fun observeEffects(): ReceiveChannel<GrokCustomizationUiEffect> {
    // The same channel is returned on every call.
    return events
  }
}
