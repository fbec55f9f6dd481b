// Stand-in for androidx.media3.ui.compose.state.PresentationState (Media3 UI Compose, not served): whether the
// surface must stay covered (no frame rendered yet) and the video's size. The stand-in player renders no
// frame, so a surface with a player stays covered and its size stays unknown.
package androidx.media3.ui.compose.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.media3.common.Player

class PresentationState internal constructor(player: Player?) {
    var coverSurface: Boolean by mutableStateOf(player != null)
        private set

    var videoSizeDp: Size? by mutableStateOf(null)
        private set
}
