/*
 * Bundles the current attachment set, the send-button state and the callbacks the attachment UI
 * invokes for each action.
 */
package app.attachment

data class AttachmentInput(
    val attachments: Set<String>,
    val buttonEnabled: Boolean,
    val onMediaPickerLaunched: () -> Unit,
    val onFilePickerLaunched: () -> Unit,
    val onCameraLaunched: () -> Unit,
    val onEditImageLaunched: () -> Unit,
    val onRemoveAttachment: (String) -> Unit
)
