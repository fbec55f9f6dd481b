/*
 * Supplies the tabs' label lambda and the padding lambda that wraps it.
 */
package app.imagine.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.EventSource
import media.MediaType

/** The image/video tabs' content: each tab's label and the space around it. */
object MediaTypeTabContent {
    /**
     * Only VIDEO maps to the video label; any other source shows the image label.
     */
    val Label: @Composable (EventSource) -> Unit = { source ->
        Text(mediaTypeLabel(if (source == EventSource.VIDEO) MediaType.Video else MediaType.Image))
    }

    /**
     * Index and source are ignored; every tab gets 16dp side padding.
     */
    val Decoration: @Composable (Int, EventSource, @Composable () -> Unit) -> Unit = { _, _, label ->
        Box(Modifier.padding(horizontal = 16.dp)) { label() }
    }
}
