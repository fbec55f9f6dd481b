package app.video.controls

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** What a video's tap overlay shows: nothing, the play mark or the pause mark. */
enum class PlaybackState {
    Hidden,
    ShowPlay,
    ShowPause,
}

/** How long the overlay stays after a tap. */
const val CONTROLS_TIMEOUT_MS = 1_000L

/** Hides a shown overlay ([state]) once [CONTROLS_TIMEOUT_MS] has passed. */
suspend fun hideControlsAfterTimeout(state: MutableState<PlaybackState>) {
    if (state.value == PlaybackState.Hidden) return
    delay(CONTROLS_TIMEOUT_MS)
    state.value = PlaybackState.Hidden
}
