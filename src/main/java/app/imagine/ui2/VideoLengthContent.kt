package app.imagine.ui2

import ai.x.grom.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import media.VideoDurationConfig

/** The video length picker's button label: the chosen length. */
@Composable
fun VideoLengthButtonContent(videoSeconds: Int) {
    Text(videoLengthLabel(true, videoSeconds))
}

/**
 * The video length sheet: each length of [config]; a tapped one is chosen (its seconds to
 * [onVideoLengthSelected]) and the sheet closes ([onDismiss]).
 */
@Composable
fun VideoLengthSheetContent(config: VideoDurationConfig, onVideoLengthSelected: (Int) -> Unit, onDismiss: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        Text(stringResource(R.string.video_length_sheet_title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        config.durationOptions.forEach { seconds ->
            Text(
                videoLengthLabel(false, seconds),
                Modifier.fillMaxWidth()
                    .clickable {
                        onVideoLengthSelected(seconds)
                        onDismiss()
                    }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}
