/*
 * Composable content with two modes chosen by kind. Kind 0 centres padded screen content in a Box,
 * and any other kind renders video controls from the state's current value.
 */
package app.billing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import controls.ControlsState
import screen.PaddedScreenContent
import video.VideoControls

class ScreenContentLambda(val state: State<ControlsState>, val kind: Int) {
    @Composable
    operator fun invoke(argument: Any) {
        // In kind 0 the argument must be PaddingValues; other kinds ignore the argument.
        if (kind == 0) {
            val padding = argument as PaddingValues
            Box(contentAlignment = Alignment.Center) {
                PaddedScreenContent(padding, state)
            }
        } else VideoControls(state.value)
    }
}
