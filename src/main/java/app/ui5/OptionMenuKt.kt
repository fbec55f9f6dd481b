/*
 * Renders an anchored dropdown of a video post's control actions, one item per action. The menu
 * opens after a short delay and closes immediately when disabled. Every item click reports the
 * action and then asks for dismissal.
 */
package app.ui5

import Td.menuShape
import U0.ControlAction
import U0.VideoPost
import Ua.toResourceLabel
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun MenuSection(action: ControlAction, onAction: (ControlAction) -> Unit) {
    // The title and icon both come from the action's resource label.
    val label = action.toResourceLabel()
    DropdownMenuItem(
        text = { Text(text = label.title) },
        onClick = remember(onAction, action) { { onAction(action) } },
        leadingIcon = { Icon(painter = label.icon, contentDescription = null) }
    )
}

@Composable
fun OptionsSheet(
    enabled: Boolean,
    visible: Boolean,
    onOptionClicked: (ControlAction) -> Unit,
    onDismissRequest: () -> Unit,
    post: VideoPost,
    modifier: Modifier = Modifier,
    offset: Offset,
    openDelay: Duration = 250.milliseconds
) {
    val density = LocalDensity.current
    // The pixel offset is converted to dp with the current density, because DropdownMenu takes a
    // DpOffset.
    val menuOffset = with(density) { DpOffset(offset.x.toDp(), offset.y.toDp()) }
    // Opening waits for openDelay, closing takes effect at once.
    val expanded = produceState(initialValue = false, key1 = enabled) {
        // Keyed on enabled, so toggling it restarts the producer and cancels any pending delay. A
        // quick enable-then-disable therefore never shows the menu.
        DelayedValueSetter(enabled, openDelay).set(this)
    }
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        offset = menuOffset,
        shape = menuShape(),
        shadowElevation = 0.dp
    ) {
        // The list of items depends on visible, through post.options.
        post.options(visible).forEach { option ->
            MenuSection(option) {
                onOptionClicked(it)
                // Runs after the option callback, so the handler sees the click before the menu is
                // asked to close.
                onDismissRequest()
            }
        }
    }
}
