package app.player

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The main video's mute state, shared by the media screens: [playbackEvents] holds whether the
 * video plays muted.
 */
class PlayerHolder2(muted: Boolean = false) {
    val playbackEvents = MutableStateFlow(muted)
}
