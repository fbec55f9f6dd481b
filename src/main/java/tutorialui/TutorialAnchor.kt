package tutorialui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import runtime.callComposable
import tutorial.TutorialTarget
import tutorialstate.TutorialState

/** The place on screen that a tutorial tip points at. */
object TutorialAnchor {
    /**
     * Draws [content] as [target]'s anchor: while [state] shows [target]'s tip, a ring marks the
     * content and a tap on it ends the tip and performs [onClick]. [content] is a composable
     * lambda; bit 2 of [defaults] set means no [modifier], bit 3 no [ringWidth] (2 dp).
     */
    @JvmStatic
    fun anchor(
        target: TutorialTarget,
        state: TutorialState,
        modifier: Modifier?,
        ringWidth: Int,
        onClick: () -> Unit,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val m = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        val width = if (defaults and 8 != 0) 2 else ringWidth
        @Suppress("UNCHECKED_CAST")
        val block = content as @Composable () -> Unit
        callComposable(composer) { Anchor(target, state, m, width, onClick, block) }
    }

    @Composable
    private fun Anchor(target: TutorialTarget, state: TutorialState, modifier: Modifier, ringWidth: Int, onClick: () -> Unit, content: @Composable () -> Unit) {
        Box(modifier) {
            content()
            if (state.shown == target) {
                Box(
                    Modifier.matchParentSize()
                        .border(ringWidth.dp, Color.White, CircleShape)
                        .clickable {
                            state.shown = null
                            onClick()
                        },
                )
            }
        }
    }
}
