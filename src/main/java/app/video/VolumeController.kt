package app.video

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf

/** Whether the app's videos play muted: one setting shared by every video on screen. */
class VolumeController {
    private var mutedState by mutableStateOf(false)

    val isMuted: Boolean get() = mutedState

    fun setMuted(muted: Boolean) {
        mutedState = muted
    }
}

/** The volume controller the screens share (one for the whole app where none is provided). */
val LocalVolumeController = staticCompositionLocalOf { VolumeController() }
