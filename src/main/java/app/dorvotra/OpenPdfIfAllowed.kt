/*
 * Lets the flag checker try to open a PDF first. Only when it returns false does this fall back to
 * the same NavArgs navigation used for other types.
 */
package app.dorvotra

import app.gallery.NavArgs
import app.model.FileAttachment

internal suspend fun DorvoTraComponent.OpenPdfIfAllowed(
  attachment: FileAttachment,
  attachments: List<FileAttachment>,
  index: Int,
) {
  val opened = flagChecker.open(attachment)
  if (!opened) {
    output.navigate(
      NavArgs(
        index = index,
        attachments = attachments,
      ),
    )
  }
}
