/*
 * Content of an animated-visibility block that shows a VideoLengthMenu only when a menu config is
 * present. It wraps the value-change callback, tab index, colors and dismiss callback into one
 * h0_2 dismiss action for the menu.
 */
package app.ui5

import U0.CaldaZaMenuConfig
import Z0.PostId
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.conversation2.h0_2
import app.compose.util2.VideoLengthMenu

class VisibilityContent(
    private val anchor: CaldaZaMenuConfig?,
    private val onValueChange: (String) -> Unit,
    private val tabIndex: Int,
    private val colors: PostId,
    private val onDismiss: () -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val onLongPress: () -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val menuConfig = anchor
        // A null anchor renders nothing.
        if (menuConfig != null) {
            // The h0_2 is rebuilt only when one of these four keys changes, so recompositions
            // reuse the same dismiss callback.
            val onDismiss2 = remember(onValueChange, tabIndex, colors, onDismiss) {
                h0_2(onValueChange, tabIndex, colors, onDismiss)
            }
            VideoLengthMenu(menuConfig = menuConfig, onDismiss = onDismiss2, menuId = tabIndex, onToggle = onToggle, onLongPress = onLongPress, modifier = null)
        }
    }
}
