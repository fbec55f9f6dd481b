/*
 * Shows the media-type menu inside an animated visibility block, passing along the modifier,
 * button and empty-attachment flags and picker callback captured at construction.
 */
package app.attachment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.util2.MediaTypeMenu

internal class AnimatedAttachmentContent(
    private val modifier: Modifier,
    private val buttonEnabled: Boolean,
    private val attachmentsEmpty: Boolean,
    private val onMediaPickerLaunched: (Any) -> Unit
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The selection callback is null, so only picker launches reach the caller.
        MediaTypeMenu(
            modifier = modifier,
            isButtonEnabled = buttonEnabled,
            isAttachmentsEmpty = attachmentsEmpty,
            onMediaTypeSelected = null,
            onMediaPickerLaunched = onMediaPickerLaunched
        )
    }
}
