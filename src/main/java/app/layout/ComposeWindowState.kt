package app.layout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * The glass effect's animated state: the fraction it moves toward (targetAnimation) and the
 * fraction that is driven back to zero at the same time (resetAnimation).
 */
class ComposeWindowState(
    val targetAnimation: Animatable<Float, AnimationVector1D> = Animatable(0f),
    val resetAnimation: Animatable<Float, AnimationVector1D> = Animatable(0f),
)
