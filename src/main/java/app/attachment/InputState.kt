/*
 * Immutable snapshot of the attachments held in InputController's state flow.
 */
package app.attachment

data class InputState(val attachmentState: Set<AttachmentItem>)
