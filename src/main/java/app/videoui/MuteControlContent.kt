/*
 * A composable body called with scope, composer and change flags; it reads VideoPlayback's
 * state-backed muted flag while drawing, so a tap that changes the flag redraws the icon.
 */
package app.videoui

import androidx.compose.runtime.Composer
import ai.x.grom.R
import app.buttons.IconButtons
import app.playback.MediaButtonStyle
import app.video.VideoPlayback
import ui.icons.Icon

/**
 * The mute button over a video ([variant] 15): tapping it switches the sound and reports the new
 * muted state.
 */
class MuteControlContent(
    @Suppress("UNUSED_PARAMETER") variant: Int,
    private val playback: VideoPlayback,
    private val onMuteUpdated: (Boolean) -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val muted = playback.muted
        val icon = Icon(if (muted) R.drawable.ic_volume_off else R.drawable.ic_volume_on, false)
        IconButtons.MediaIconButton(
            icon, null, {
                // This uses the muted value read while drawing. Setting it also sets the player's
                // volume to 0 or 1, and the callback then gets the same new value, for example
                // true after muting.
                playback.muted = !muted
                onMuteUpdated(!muted)
            }, MediaButtonStyle.OnMediaDarker, null, null, false, false, null, composer as Composer, 0, 0,
        )
        return Unit
    }
}
