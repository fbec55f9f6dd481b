package playercontrols

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import playback.PlaybackController

/**
 * The video's tap controls under the name the player composables import:
 * [app.imagine.ui2.VideoControls] (a tap pauses or plays, the mark shows for a moment).
 */
@Composable
fun VideoControls(controller: PlaybackController, modifier: Modifier) = app.imagine.ui2.VideoControls(controller, modifier)
