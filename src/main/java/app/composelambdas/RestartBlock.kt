package app.composelambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat3.ChatHelpers
import app.video.VideoPlayback
import app.videoplayer.PlaybackController
import runtime.ChangedFlags

/**
 * Recomposes one of the chat's media controls with its arguments: [variant] 5 the mute overlay
 * ([ChatHelpers.VideoMuteOverlay]), else the play/pause button ([ChatHelpers.PlaybackToggleButton]).
 */
class RestartBlock private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(visible: Boolean, playback: VideoPlayback, onMuteUpdated: (Boolean) -> Unit, modifier: Modifier, changed: Int, variant: Int) :
        this(variant, visible, playback, onMuteUpdated, modifier, changed)

    constructor(controller: PlaybackController, playing: Boolean, modifier: Modifier?, onToggled: (Any?) -> Unit, changed: Int) :
        this(-1, controller, playing, modifier, onToggled, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val c = composer as Composer
        val flags = ChangedFlags.updateChangedFlags(changed or 1)
        if (variant == 5) {
            ChatHelpers.VideoMuteOverlay(first as Boolean, second as VideoPlayback, third as (Boolean) -> Unit, fourth as Modifier, c, flags)
        } else {
            ChatHelpers.PlaybackToggleButton(first as PlaybackController, second as Boolean, third as Modifier?, fourth as (Any?) -> Unit, c, flags)
        }
        return Unit
    }
}
