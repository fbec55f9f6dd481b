// Stand-in for androidx.media3.ui.compose.PlayerSurface (Media3 UI Compose, not served): the area the
// player's video is drawn in. The stand-in player decodes no frames, so the surface stays black.
@file:JvmName("PlayerSurfaceKt")

package androidx.media3.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.media3.common.Player

const val SURFACE_TYPE_SURFACE_VIEW: Int = 1
const val SURFACE_TYPE_TEXTURE_VIEW: Int = 2

@Composable
fun PlayerSurface(player: Player?, modifier: Modifier = Modifier, surfaceType: Int = SURFACE_TYPE_SURFACE_VIEW) {
    require(surfaceType == SURFACE_TYPE_SURFACE_VIEW || surfaceType == SURFACE_TYPE_TEXTURE_VIEW) {
        "Unrecognized surface type: $surfaceType"
    }
    Box(modifier.background(Color.Black))
}
