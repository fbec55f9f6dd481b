/*
 * Starts one element of a staggered animation: it waits a delay proportional to the element's
 * index, then launches a FractionAnimation toward the given fraction in the supplied scope.
 */
package app.anim

import app.animation.Animatable
import coroutines.CoroutineScope
import coroutines.CoroutineUtils
import coroutines.DelayUtil
import composition.current

class AnimationLauncher(
    private val item: AnimationConfig,
    private val index: Int,
    private val animatable: Animatable<Float, *>,
    private val fraction: Float,
) {

    suspend fun run(scope: CoroutineScope) {
        // Staggers the start by this element's share of the configured duration.
        val delayMillis = (item.duration.current().toFloat() / item.count.current() * index).toLong()
        DelayUtil.delay(delayMillis)
        CoroutineUtils.launch(scope) {
            FractionAnimation(animatable, fraction, item).run()
        }
    }
}
