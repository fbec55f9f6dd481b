/*
 * Turns loaded preset data into the screen state and picks the icon key for each preset. Only a
 * successful load is mapped, into an entry list with the selection marked and the active prompt;
 * loading and failure results keep none of their data.
 */
package app.customize

import app.data.result.MessageFailure
import app.data.result.UiDataResult
import app.data.result.UiLoading
import app.data.result.UiSuccess

val emptyInputState = InputState("", false)

/**
 * The three fixed ids are checked before the custom flag, so one of those ids wins even on a
 * custom preset; any other non-custom preset keeps its title and description in UnknownPreset.
 */
internal fun InternalPreset.mapToIcon(): PresetTypeKey {
    return when {
        id == GrokCustomizationPresetId.CONCISE -> ConcisePreset
        id == GrokCustomizationPresetId.FORMAL -> FormalPresetObject
        id == GrokCustomizationPresetId.SOCRATIC -> SocraticPresetObject
        isCustom -> CustomPresetObject
        else -> UnknownPreset(title, description)
    }
}

internal object CustomizationMapper {
    /** The active prompt while the selected id matches no preset: empty and not editable. */
    val DEFAULT_STATE = CustomPrompt(text = "", isCustom = false)

    fun mapToIcon(preset: InternalPreset): PresetTypeKey = preset.mapToIcon()
}

/**
 * The screen's state from the loaded presets. Only success is mapped; loading and failure are
 * passed on without data.
 */
internal fun UiDataResult<InternalState>.toUiState(): UiDataResult<PresetListState> =
    when (this) {
        is UiSuccess -> {
            val state = data as InternalState
            val selectedId = state.selectedPresetId
            // When no preset has the selected id, as with a null selection, the state gets
            // hasLoadedPresets false and the empty default prompt.
            val current = state.presets.find { it.id == selectedId }
            UiSuccess(
                PresetListState(
                    hasLoadedPresets = current != null,
                    presets = state.presets.map {
                        PresetEntry(id = it.id, icon = CustomizationMapper.mapToIcon(it), isSelected = it.id == selectedId)
                    },
                    activePrompt = if (current != null) CustomPrompt(current.prompt, current.isCustom) else CustomizationMapper.DEFAULT_STATE,
                )
            )
        }
        is UiLoading -> UiLoading(null, null)
        is MessageFailure -> MessageFailure(null, null)
    }
