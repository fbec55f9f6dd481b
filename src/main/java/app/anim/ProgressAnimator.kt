/*
 * Moves a progress value to the given fraction, but only while the stored text still equals this
 * instance's text, so a run for older text does nothing.
 */
package app.anim

import app.chat4.Item
import app.animation.AnimationSpecs
import app.animation.Animatable
import animation.Easings
import runtime.MutableState2

class ProgressAnimator(
    private val text: String,
    private val item: Item,
    private val fraction: Float,
    private val animatable: Animatable<Float, *>,
    private val enabled: Boolean,
    private val textState: MutableState2<String>,
) {

    suspend fun run() {
        if (textState.getValue() != text) return
        if (item.active && fraction < 1.0f) {
            animatable.snapTo(fraction)
        } else if (!enabled) {
            animatable.snapTo(fraction)
        } else if (fraction > (animatable.currentValue() as Float)) {
            animatable.animateTo(
                fraction,
                AnimationSpecs.tween(2500, 0, Easings.standard, 2),
            )
        }
    }
}
