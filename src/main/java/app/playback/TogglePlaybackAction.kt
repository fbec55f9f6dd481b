package app.playback

import app.videoplayer.PlaybackController

/** Plays or pauses the video when its button is tapped, then reports whether it now plays. */
class TogglePlaybackAction(
    @Suppress("UNUSED_PARAMETER") variant: Int,
    private val controller: PlaybackController,
    private val onToggled: (Any?) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onToggled(controller.toggle())
    }
}
