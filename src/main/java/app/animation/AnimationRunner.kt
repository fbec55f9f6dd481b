package app.animation

import androidx.compose.animation.core.AnimationSpec

/** Compose's suspending `animate` of a float, in the decompiled form (no initial velocity). */
object AnimationRunner {
    /** Runs [animationSpec] from [initialValue] to [targetValue], giving [block] each value and velocity. */
    suspend fun animate(
        initialValue: Float,
        targetValue: Float,
        animationSpec: AnimationSpec<Float>,
        block: (Float, Float) -> Unit,
    ) = androidx.compose.animation.core.animate(initialValue, targetValue, 0f, animationSpec, block)
}
