package app.video

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable

/** Whether a generation's progress is still moving ([value] true while it is being made). */
data class ProgressState(val value: Boolean)

/** [progress], animated toward each new value while [moving]; the value as it is once it stops. */
@Composable
fun rememberAnimatedProgress(progress: Float, moving: Boolean): Float {
    val animated = animateFloatAsState(progress, label = "progress")
    return if (moving) animated.value else progress
}
