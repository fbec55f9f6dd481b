/*
 * Wraps one file attachment as a DownloadEvent value.
 */
package app.chat4

import attachments.FileAttachment

data class FileDownloadConfirmed(
    val media: FileAttachment
) : DownloadEvent
