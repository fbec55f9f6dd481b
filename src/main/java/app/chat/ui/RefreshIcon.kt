/*
 * A single composable that a caller spins by animating the float state it passes in; the icon
 * reads that state itself each frame.
 */
package app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.ui.theme.appColors

/** The refresh icon, turned by [rotationState] degrees, in the theme's icon colour. */
@Composable
fun ContentRenderer(rotationState: State<Float>) {
    // Reading rotationState inside the graphicsLayer block, rather than at composition, lets each
    // new angle update only the layer without recomposing this function.
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = "Refresh",
        modifier = Modifier.graphicsLayer { rotationZ = rotationState.value },
        tint = appColors().iconTint,
    )
}
