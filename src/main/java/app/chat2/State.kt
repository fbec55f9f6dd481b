/*
 * Holds one immutable, serializable snapshot of chat input state: query text, attachments, focus,
 * editing, streaming, camera permission and suggestion flags, with defaults describing a fresh
 * state.
 */
package app.chat2

import app.camera.CameraPermissionState
import app.highlights.HighlightsStory
import app.suggestions.SuggestionType
import kotlinx.serialization.Serializable

/**
 * wasInputFocused defaults to the value of isInputFocused, so both start true unless
 * isInputFocused is passed.
 */
@Serializable
public data class State(
    val query: String = "",
    val attachmentsEnabled: Boolean = true,
    val isPromptSuggestionEnabled: Boolean = true,
    val attachments: Set<String> = emptySet(),
    val isInputFocused: Boolean = true,
    val wasInputFocused: Boolean = isInputFocused,
    val editParentResponseId: String? = null,
    val isStreaming: Boolean = false,
    val cameraPermissionState: CameraPermissionState = CameraPermissionState(false, false),
    val showCameraPermissionDialog: Boolean = false,
    val isTemporaryChatMode: Boolean = false,
    val isTemporaryChatFeatureEnabled: Boolean = true,
    val suggestionsShownDuringSession: Boolean = false,
    val selectedSuggestionType: SuggestionType? = null,
    val activeHighlightsStory: HighlightsStory? = null,
    val isEditingImage: Boolean = false,
    val isEditing: Boolean = false,
    val messageOption: String? = null,
    val messageFlag: Boolean = false,
)
