package app.dorvotra

import app.chat4.MessageUpdate

/** The loaded conversation; [isContinuing] while it is being copied into the user's chats. */
data class DorvoTraState(
    val shareLinkId: String,
    val messages: List<MessageUpdate>,
    val isContinuing: Boolean,
) : DorvoTraUiState
