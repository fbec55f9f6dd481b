package app.prompts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What tapping a suggested prompt does. `PromptActionHandler` picks its branch by ordinal, so the
 * order is fixed: starting a new chat, sending the text, opening the photo picker for an image edit
 * (the typed query stays), opening the file picker, starting a chat from a starter, nothing,
 * filling the input and closing the keyboard, closing the suggestions.
 */
@Serializable
@SerialName("ai.x.grom.conversation.modelselector.PromptType")
enum class PromptType {
    NEW_CHAT,
    TEXT,
    IMAGE_GENERATION,
    IMAGE_EDIT,
    IMAGE_EDIT_DRAW,
    FILE_UPLOAD,
    STARTER_CHAT,
    NONE,
    FILL,
    DISMISS,
}
