package app.chat

import app.model.FileAttachment

/** The attachment at [index] of [attachments] was opened. */
data class AttachmentOpened(val index: Int, val attachments: List<FileAttachment>) : ConversationEvent
