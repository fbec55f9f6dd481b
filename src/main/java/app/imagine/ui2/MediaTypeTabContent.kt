package app.imagine.ui2

import ai.x.grom.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.EventSource

/** The image/video tabs' content: each tab's label and the space around it. */
object MediaTypeTabContent {
    val Label: @Composable (EventSource) -> Unit = { source ->
        Text(stringResource(if (source == EventSource.VIDEO) R.string.image_video_info_video else R.string.image_video_info_image))
    }

    val Decoration: @Composable (Int, EventSource, @Composable () -> Unit) -> Unit = { _, _, label ->
        Box(Modifier.padding(horizontal = 16.dp)) { label() }
    }
}
