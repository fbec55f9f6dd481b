/*
 * Forwards to Compose's vertical slide and fade transitions for callers that pass a default mask;
 * the slides always take the library's default animation spec, and the fades take it when the spec
 * is null or the mask's lowest bit is set.
 */
package app.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

/** Compose animation's enter and exit transitions in their compiled-default form (a set bit of the mask takes the default). */
object AnimationSpecFactory {
    @JvmStatic
    fun slideInVertically(offset: (Int) -> Int): EnterTransition = slideInVertically(initialOffsetY = offset)

    @JvmStatic
    fun slideOutVertically(offset: (Int) -> Int, @Suppress("UNUSED_PARAMETER") defaults: Int): ExitTransition =
        slideOutVertically(targetOffsetY = offset)

    /**
     * For defaults = 3 the lowest bit is set, so a given spec is dropped; defaults = 2 with a spec
     * keeps it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun fadeIn(spec: FiniteAnimationSpec<Float>?, initialAlpha: Float, defaults: Int): EnterTransition =
        if (spec == null || defaults and 1 != 0) fadeIn(initialAlpha = initialAlpha) else fadeIn(spec, initialAlpha)

    @JvmStatic
    fun fadeOut(spec: FiniteAnimationSpec<Float>?, defaults: Int): ExitTransition =
        if (spec == null || defaults and 1 != 0) fadeOut() else fadeOut(spec)
}
