package app.ui.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** Fade transitions with Compose's defaults where a bit of [defaults] is set (bit 0 the spec, bit 1 the alpha). */
object ShapeHelpers {
    @JvmStatic
    fun enterTransition(spec: FiniteAnimationSpec<Float>?, initialAlpha: Float, defaults: Int): EnterTransition =
        fadeIn(
            if (defaults and 1 != 0 || spec == null) spring(stiffness = 1500f) else spec,
            if (defaults and 2 != 0) 0f else initialAlpha,
        )

    @JvmStatic
    fun exitTransition(spec: FiniteAnimationSpec<Float>?, defaults: Int): ExitTransition =
        fadeOut(if (defaults and 1 != 0 || spec == null) spring(stiffness = 1500f) else spec)
}
