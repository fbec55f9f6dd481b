// Compose animation's default shared-bounds transform under its minified name.
@file:Suppress("ClassName")

package H3

import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Rect

object M0_2 {
    /** Compose's default for shared bounds: a medium-low stiffness spring between the bounds. */
    @JvmField
    val a: BoundsTransform = BoundsTransform { _, _ ->
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = Rect.VisibilityThreshold)
    }
}
