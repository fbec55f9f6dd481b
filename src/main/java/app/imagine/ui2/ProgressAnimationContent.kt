/*
 * Draws a circular progress ring with a numeric badge at its center. The class captures the count,
 * the shared in-progress media state, the stroke thickness and the badge size. Each composition,
 * invoke reads transient.averageProgress and eases the ring toward it. The ring is painted over
 * the box's children, and the box is padded by the stroke thickness, so the badge sits inside the
 * ring rather than under it.
 */
package app.imagine.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.AppColors
import app.feed.GlobalInProgressMediaState

class ProgressAnimationContent(
    private val progress: Int,
    private val transient: GlobalInProgressMediaState,
    private val height: Dp,
    private val cornerRadius: Dp,
) {
    /**
     * Declared as an operator, so an instance can be called like a function with an
     * AnimatedVisibilityScope receiver argument.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Zero progress draws nothing at all. The badge number comes from progress, while the arc
        // follows the mean of transient.progress.
        if (progress != 0) {
            // Animates toward the latest mean progress, so each jump in value eases in.
            val animatedProgress by animateFloatAsState(
                targetValue = transient.averageProgress,
                label = "ProgressAnimation",
            )
            // The same colour is used for the arc and the badge digits.
            val color = AppColors.Foreground

            // Arc progress indicator around the border
            Box(
                modifier = Modifier
                    .shadow(2.dp, CircleShape)
                    .fillMaxSize()
                    .drawWithCache {
                        onDrawWithContent {
                            // Children are drawn first, so the arc is painted on top of them.
                            drawContent()
                            // height doubles as the stroke width. For example, 4.dp at density 2
                            // gives an 8 px stroke and a 4 px radius, so the arc rectangle is
                            // inset 4 px on each side and shrunk by 8 px, which puts the stroke's
                            // outer edge on the box bounds.
                            val strokeWidth = height.toPx()
                            val radius = strokeWidth / 2f
                            // animatedProgress is treated as a fraction of a full turn: 0.25 gives
                            // a 90° clockwise sweep from the top to the right-hand side.
                            val angleProgress = 360f * animatedProgress

                            // Draw progress arc
                            drawArc(
                                color = color,
                                startAngle = -90f, // Start from top
                                sweepAngle = angleProgress,
                                useCenter = false,
                                topLeft = Offset(radius, radius),
                                size = Size(size.width - strokeWidth, size.height - strokeWidth),
                                style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                            )
                        }
                    }
                    .padding(height),
                contentAlignment = Alignment.Center,
            ) {
                // cornerRadius is used as the badge circle's diameter, and the outer box centres
                // it.
                Box(
                    modifier = Modifier
                        .size(cornerRadius)
                        .background(AppColors.BadgeBackground, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // Autosizing steps the font between 8 and 16 sp so multi-digit counts still
                    // fit the badge, and the 2.dp padding keeps the digits off its edge.
                    Text(
                        text = progress.toString(),
                        modifier = Modifier.padding(2.dp),
                        color = color,
                        autoSize = TextAutoSize.StepBased(minFontSize = 8.sp, maxFontSize = 16.sp),
                    )
                }
            }
        }
    }
}
