package app.video

import ai.x.grom.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** Whether the screen around a video draws its own controls, so the video's are hidden. */
val LocalHideVideoControls = compositionLocalOf { false }

@Composable
fun shouldHideVideoControls(): Boolean = LocalHideVideoControls.current

/** The HD switch of a video: shows whether HD plays ([isHd]); a tap toggles it. */
@Composable
fun HdToggleButton(modifier: Modifier, onClick: () -> Unit, isHd: Boolean) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(
            stringResource(R.string.imagine_video_hd),
            color = if (isHd) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * The mute switch of a video with sound ([hasAudio]; without sound it can't be used): shows
 * whether [controller] mutes the videos; a tap asks for the other setting ([onMutedChange]).
 */
@Composable
fun MuteButton(hasAudio: Boolean, controller: VolumeController, onMutedChange: (Boolean) -> Unit, modifier: Modifier) {
    val muted = controller.isMuted || !hasAudio
    TextButton(onClick = { onMutedChange(!controller.isMuted) }, enabled = hasAudio, modifier = modifier) {
        Text(stringResource(if (muted) R.string.imagine_video_unmute else R.string.imagine_video_mute))
    }
}
