package app.ui.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.common.TopAppBarActionsStart

/** Actions of a top app bar: [kind] 0 is used for CenterAlignedTopAppBar, any other value for TopAppBar. */
class TopBarSlot(val content: (@Composable RowScope.() -> Unit)?, val kind: Int) {
    @Composable
    fun invoke(scope: RowScope) {
        // Only kind 0 skips TopAppBarActionsStart.
        when (kind) {
            0 -> content?.invoke(scope)
            else -> {
                // TopAppBarActionsStart is still emitted when content is null.
                TopAppBarActionsStart()
                content?.invoke(scope)
            }
        }
    }
}
