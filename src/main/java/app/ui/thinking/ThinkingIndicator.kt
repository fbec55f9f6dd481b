/*
 * Draws an 8 dp accent-coloured circle whose opacity an infinite transition swings between 0.3 and
 * 1, so it pulses for as long as it stays in the composition.
 */
package app.ui.thinking

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.ui.theme.appColors

/** A dot in the accent colour that fades in and out while the model thinks. */
@Composable
fun ThinkingIndicator(modifier: Modifier = Modifier) {
    // The transition is remembered, so the pulse keeps its phase across recompositions and ends
    // when the indicator leaves the composition.
    val transition = rememberInfiniteTransition(label = "thinking")
    // A linear 700 ms tween that reverses on each repeat: 0.3 rises to 1 in 700 ms and falls back
    // in the next 700, one pulse every 1.4 s.
    val alpha = transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(700, easing = LinearEasing), RepeatMode.Reverse),
        label = "thinkingAlpha",
    )
    // The end padding sits outside the 8 dp size, so the indicator takes 16 dp of width. Alpha
    // comes before background, so the fade applies to the filled circle.
    Box(
        modifier
            .padding(end = 8.dp)
            .size(8.dp)
            .alpha(alpha.value)
            .background(appColors().accent, CircleShape),
    )
}
