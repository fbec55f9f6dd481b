package app.chat

import app.model.FileAttachment

/** The attachment at [index] of [attachments] was selected. */
data class AttachmentSelected(val index: Int, val attachments: List<FileAttachment>) : ConversationEvent
