package app.gallery

import app.model.FileAttachment

/** Opens the attachment viewer on [attachments], starting at [index]. */
data class NavArgs(val index: Int, val attachments: List<FileAttachment>)
