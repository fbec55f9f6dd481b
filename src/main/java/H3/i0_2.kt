// Compose animation's enter and exit transitions (EnterExitTransitionKt) under their minified
// names, in the decompiled form: the last Int is the defaults mask (bit i set: argument i takes
// its default).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package H3

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Every spec argument goes through one of the three helpers below, so a missing or null spec
 * becomes a StiffnessMediumLow spring. Where a mask is read, a set bit means the argument was not
 * supplied. For example, f(spec, 0.3f, 2) keeps spec but fades in from alpha 0f, and h and i fall
 * back to scale 0f the same way. p and s always use the default spec; n and q take no mask and use
 * any non-null spec.
 */
object i0_2 {
    /**
     * This is true when argument index was supplied, meaning its mask bit is clear. Infix and
     * binds tighter than ==, so this reads (mask and bit) == 0. With mask = 3, index 0 and index 1
     * both count as missing.
     */
    private fun given(mask: Int, index: Int) = mask and (1 shl index) == 0

    /**
     * The generic cast is not checked at run time, so a FiniteAnimationSpec built for another
     * value type is not caught here. A non-null object that is not a FiniteAnimationSpec at all
     * throws ClassCastException.
     */
    private fun floatSpec(spec: Any?): FiniteAnimationSpec<Float> =
        spec as FiniteAnimationSpec<Float>? ?: spring(stiffness = Spring.StiffnessMediumLow)

    /**
     * Same null fallback for the slide transitions, using IntOffset's visibility threshold so the
     * spring stops once it is that close to its target.
     */
    private fun offsetSpec(spec: Any?): FiniteAnimationSpec<IntOffset> =
        spec as FiniteAnimationSpec<IntOffset>? ?: spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)

    /**
     * The size counterpart, used by expandVertically and shrinkVertically, which ends at IntSize's
     * visibility threshold.
     */
    private fun sizeSpec(spec: Any?): FiniteAnimationSpec<IntSize> =
        spec as FiniteAnimationSpec<IntSize>? ?: spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold)

    /** fadeIn(animationSpec, initialAlpha). */
    @JvmStatic
    fun f(spec: Any?, initialAlpha: Float, mask: Int): EnterTransition =
        fadeIn(floatSpec(if (given(mask, 0)) spec else null), if (given(mask, 1)) initialAlpha else 0f)

    /** fadeOut(animationSpec). */
    @JvmStatic
    fun g(spec: Any?, mask: Int): ExitTransition = fadeOut(floatSpec(if (given(mask, 0)) spec else null))

    /** slideInHorizontally(animationSpec, initialOffsetX). */
    @JvmStatic
    fun n(spec: Any?, initialOffsetX: Function1<*, *>): EnterTransition =
        slideInHorizontally(offsetSpec(spec), initialOffsetX as (Int) -> Int)

    /** slideOutHorizontally(animationSpec, targetOffsetX). */
    @JvmStatic
    fun q(spec: Any?, targetOffsetX: Function1<*, *>): ExitTransition =
        slideOutHorizontally(offsetSpec(spec), targetOffsetX as (Int) -> Int)

    /** slideInVertically(initialOffsetY) with the default spec. */
    @JvmStatic
    fun p(initialOffsetY: Function1<*, *>): EnterTransition =
        slideInVertically(offsetSpec(null), initialOffsetY as (Int) -> Int)

    /** slideOutVertically(targetOffsetY) with the default spec. */
    @JvmStatic
    fun s(targetOffsetY: Function1<*, *>, mask: Int): ExitTransition =
        slideOutVertically(offsetSpec(null), targetOffsetY as (Int) -> Int)

    /** expandVertically(animationSpec) from the bottom edge. */
    @JvmStatic
    fun e(spec: Any?, expandFrom: Any?, mask: Int): EnterTransition =
        expandVertically(sizeSpec(if (given(mask, 0)) spec else null))

    /** shrinkVertically(animationSpec) toward the bottom edge. */
    @JvmStatic
    fun m(spec: Any?, mask: Int): ExitTransition = shrinkVertically(sizeSpec(if (given(mask, 0)) spec else null))

    /** scaleIn(animationSpec, initialScale). */
    @JvmStatic
    fun h(spec: Any?, initialScale: Float, mask: Int): EnterTransition =
        scaleIn(floatSpec(if (given(mask, 0)) spec else null), if (given(mask, 1)) initialScale else 0f)

    /** scaleOut(animationSpec, targetScale). */
    @JvmStatic
    fun i(spec: Any?, targetScale: Float, mask: Int): ExitTransition =
        scaleOut(floatSpec(if (given(mask, 0)) spec else null), if (given(mask, 1)) targetScale else 0f)
}
