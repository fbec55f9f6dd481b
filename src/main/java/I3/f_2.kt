// Compose animation-core's spec and Animatable factories under their minified name, in the
// decompiled form (the last Int is the defaults mask: bit i set, argument i takes its default).
@file:Suppress("ClassName")

package I3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.unit.Dp

object f_2 {
    /**
     * tween(durationMillis, delayMillis, easing). Typed for Float; a tween holds no value type of
     * its own, so callers animating other types cast it.
     */
    @JvmStatic
    fun h(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Float> = TweenSpec(
        if (mask and 1 == 0) durationMillis else 300,
        if (mask and 2 == 0) delayMillis else 0,
        if (mask and 4 == 0 && easing != null) easing else FastOutSlowInEasing,
    )

    /** Animatable(initialValue) for a Float. */
    @JvmStatic
    fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /** Float.VectorConverter. */
    @JvmField
    val i: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

    /** Dp.VectorConverter. */
    @JvmField
    val k: TwoWayConverter<Dp, AnimationVector1D> = Dp.VectorConverter
}
