/*
 * Draws a media button as a Box: a black circle whose opacity is the style's scrimAlpha, clickable
 * over its whole area, with 8 dp of padding around a white icon.
 */
package app.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.playback.MediaButtonStyle
import runtime.callComposable
import ui.icons.Icon
import ui.icons.IconImage

/** Round icon buttons drawn over media. */
object IconButtons {
    @JvmStatic
    fun MediaIconButton(
        icon: Icon,
        contentDescription: String?,
        onClick: () -> Unit,
        style: MediaButtonStyle,
        modifier: Modifier?,
        @Suppress("UNUSED_PARAMETER") size: Any?,
        @Suppress("UNUSED_PARAMETER") selected: Boolean,
        @Suppress("UNUSED_PARAMETER") loading: Boolean,
        @Suppress("UNUSED_PARAMETER") badge: Any?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        callComposable(composer) {
            // Background and clickable come before padding, so both the circle and the touch area
            // include the 8 dp padding; a null modifier falls back to the plain Modifier.
            Box(
                (modifier ?: Modifier)
                    .background(Color.Black.copy(alpha = style.scrimAlpha), CircleShape)
                    .clickable(onClick = onClick)
                    .padding(8.dp),
            ) {
                IconImage(icon, contentDescription, tint = Color.White)
            }
        }
    }
}
