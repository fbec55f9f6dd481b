package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons used by the shared components. */
object AppIcons {
    /** Points up: a section that can be collapsed. */
    val ChevronUp: ImageVector get() = Icons.Filled.KeyboardArrowUp

    /** Points down: a section that can be expanded. */
    val ChevronDown: ImageVector get() = Icons.Filled.KeyboardArrowDown
}
