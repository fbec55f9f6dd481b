package app.viewer

import app.model.FileAttachment

/** Opens an attachment in a viewer of its own when one is allowed and available. */
fun interface FlagChecker {
    /** True when the attachment was opened; false leaves it to the app's own viewer. */
    suspend fun open(attachment: FileAttachment): Boolean
}
