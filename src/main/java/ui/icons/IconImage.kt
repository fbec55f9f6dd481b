package ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Draws [icon]'s drawable at 24dp unless [modifier] sizes it, tinted with [tint] (the content
 * colour when unspecified). It is mirrored in right-to-left layouts when the icon is
 * auto-mirrored or [mirrorInRtl] is set. An icon without a drawable (id 0) takes its space and
 * draws nothing.
 */
@Composable
fun IconImage(
    icon: Icon,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    mirrorInRtl: Boolean = false,
) {
    val sized = modifier.then(Modifier.size(24.dp)).let {
        if (contentDescription != null) it.semantics { this.contentDescription = contentDescription } else it
    }
    if (icon.drawableRes == 0) {
        Box(sized)
        return
    }
    val mirrored = (icon.autoMirror || mirrorInRtl) && LocalLayoutDirection.current == LayoutDirection.Rtl
    val color = if (tint == Color.Unspecified) LocalContentColor.current else tint
    Image(
        painter = painterResource(icon.drawableRes),
        contentDescription = null,
        modifier = if (mirrored) sized.scale(-1f, 1f) else sized,
        colorFilter = ColorFilter.tint(color),
    )
}
