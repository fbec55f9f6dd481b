/*
 * Shows a clickable refresh control whose content can spin. A remembered infinite transition
 * drives the rotation, which targets a full turn only while isRefreshing is true and the focus
 * holder's state is true. A click sets that focus state to true and then calls onReset, and the
 * control is disabled while refreshing.
 */
package app.ui.refresh

import I3.D_2
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.ui.ContentRenderer
import app.ui6.D3_2
import ui.focus.highlight.FocusHighlightHelpers
import kotlin.time.Duration.Companion.seconds

@Composable
fun RefreshIndicator(
    isRefreshing: Boolean,
    onReset: () -> Unit,
    modifier: Modifier,
) {
    val rotationAnimationState = rememberInfiniteTransition(label = "refresh_rotation")

    val focusManager = FocusHighlightHelpers.rememberFocusHolder(
        initialFocus = false, // Start unfocused
        focusDuration = 3.seconds
    )

    // When either condition is false, the target is 0f and matches the initial value, so the angle
    // stays at 0. Otherwise it runs from 0 to 360 every 600 ms and restarts from 0.
    val rotationState = rotationAnimationState.animateFloat(
        initialValue = 0f,
        targetValue = if (isRefreshing && focusManager.focusState.value) 360f else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 600,
                easing = D_2.c
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotation",
    )

    // The focus update comes first because the rotation target needs the focus state as well as
    // isRefreshing.
    val handleReset = {
        focusManager.updateFocus(true)
        onReset()
    }

    D3_2.c(
        modifier = modifier,
        onClick = handleReset,
        content = { ContentRenderer(rotationState = rotationState) },
        isEnabled = !isRefreshing,
    )
}
