package app.ui.util2

import ai.x.grom.R
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media.ui.ComposeHelpers
import app.theme2.ThemeProvider
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import ui.icons.Icon

/**
 * The prompt input's attach button: a tap asks for photos, with the chat's photo-picker request
 * (images only) handed to [onMediaTypeSelected] when given and then to [onMediaPickerLaunched],
 * which opens the picker. The button is faded and ignores taps unless [isButtonEnabled]; it is
 * filled while the prompt holds attachments (not [isAttachmentsEmpty]).
 */
@Composable
fun MediaTypeMenu(
    modifier: Modifier,
    isButtonEnabled: Boolean,
    isAttachmentsEmpty: Boolean,
    onMediaTypeSelected: ((PickVisualMediaRequest) -> Unit)?,
    onMediaPickerLaunched: (Any) -> Unit,
) {
    val colors = O1.c0()
    val shape = ThemeProvider.shape(androidx.compose.runtime.currentComposer)
    val fill = if (isAttachmentsEmpty) androidx.compose.ui.graphics.Color.Transparent else G1_2.s(colors.contrast, colors.contrastAlt, colors.contrast)
    val tint = G1_2.s(colors.foreground, colors.foregroundAlt, colors.foreground)
    n2_2.S(
        Icon(R.drawable.ic_input_attach, false),
        stringResource(R.string.input_attach_media),
        modifier.testTag("input_attach_button")
            .clip(shape)
            .clickable(enabled = isButtonEnabled) {
                val request = ComposeHelpers.createPhotoPickerConfig()
                onMediaTypeSelected?.invoke(request)
                onMediaPickerLaunched(request)
            }
            .background(fill, shape)
            .padding(8.dp)
            .size(26.dp)
            .alpha(if (isButtonEnabled) 1f else 0.4f),
        tint,
    )
}
