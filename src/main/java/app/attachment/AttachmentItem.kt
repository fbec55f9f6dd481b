package app.attachment

import media.ImageAttachmentInfo
import pellevo.FileMetadata

/**
 * One picked attachment of the prompt input: [isUploading] while its upload runs, then either the
 * back end's [metadata] or the upload's [error].
 */
data class AttachmentItem(
    val uri: ImageAttachmentInfo,
    val isUploading: Boolean,
    val metadata: FileMetadata? = null,
    val error: Throwable? = null,
)
