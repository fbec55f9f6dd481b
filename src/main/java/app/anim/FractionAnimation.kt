/*
 * Runs an endlessly repeating, reversing animation of the animatable toward the given fraction,
 * using a tween that starts with no delay and takes its duration and easing from the shared
 * AnimationConfig.
 */
package app.anim

import animation.Easing
import app.animation.Animatable
import app.animation.AnimationSpecs
import animation.RepeatMode
import composition.current
import runtime.getValue

class FractionAnimation(
    private val animatable: Animatable<Float, *>,
    private val fraction: Float,
    private val item: AnimationConfig,
) {

    suspend fun run() {
        val spec = AnimationSpecs.repeatForever(
            AnimationSpecs.tween(
                item.duration.current(),
                0,
                item.easing.getValue() as Easing,
                2,
            ),
            RepeatMode.Reverse,
            4,
        )
        animatable.animateTo(fraction, spec)
    }
}
