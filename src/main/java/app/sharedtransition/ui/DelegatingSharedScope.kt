/*
 * Wraps a LayoutResolver so one object can be passed both as that resolver and as a Modifier.
 * Resolver calls reach sharedAnimationScope through Kotlin interface delegation or the explicit
 * overrides below. The Modifier side acts as an empty modifier with no elements.
 */
package app.sharedtransition.ui

import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope.OverlayClip
import androidx.compose.animation.SharedTransitionScope.PlaceholderSize as PlaceHolderSize
import androidx.compose.animation.SharedTransitionScope.ResizeMode
import androidx.compose.animation.SharedTransitionScope.SharedContentState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.util.sharedElement

/**
 * Shared transition scope that forwards to [sharedAnimationScope] while acting as an empty [Modifier].
 */
@OptIn(ExperimentalSharedTransitionApi::class)
public class DelegatingSharedScope(val sharedAnimationScope: LayoutResolver) : LayoutResolver by sharedAnimationScope, Modifier {
	/**
	 * Running inside sharedAnimationScope makes the delegate the innermost receiver, so the inner
	 * createSharedElement call resolves to the delegate's member instead of recursing into this
	 * override.
	 */
	override fun Modifier.createSharedElement(sharedContentState: SharedContentState, animatedVisibilityScope: TransitionStackScope?, enter: EnterTransition, exit: ExitTransition, boundsTransform: BoundsTransform, resizeMode: ResizeMode, placeholderSize: PlaceHolderSize, renderInOverlayDuringTransition: Boolean, zIndexInOverlay: Float, clipInOverlayDuringTransition: OverlayClip): Modifier = sharedAnimationScope.run {
		this@createSharedElement.createSharedElement(sharedContentState, animatedVisibilityScope, enter, exit, boundsTransform, resizeMode, placeholderSize, renderInOverlayDuringTransition, zIndexInOverlay, clipInOverlayDuringTransition)
	}

	@Composable
	override fun Modifier.resolve(sharedContentState: SharedContentState, animatedVisibilityScope: NavIconType?, enter: EnterTransition, exit: ExitTransition, resizeMode: ResizeMode, placeHolderSize: PlaceHolderSize, renderInOverlayDuringTransition: Boolean, zIndexInOverlay: Float): Modifier {
		// This does not call the delegate's resolve. It hands the receiver modifier and
		// sharedAnimationScope to the sharedElement helper, and no bounds transform is passed on.
		return sharedElement(sharedContentState, animatedVisibilityScope, enter, exit, resizeMode, placeHolderSize, renderInOverlayDuringTransition, zIndexInOverlay, scopeWrapper = sharedAnimationScope, modifier = this)
	}

	@Composable
	override fun rememberSharedContentState(key: Any): SharedContentState = sharedAnimationScope.rememberSharedContentState(key)

	@Composable
	override fun rememberSharedBoundsState(key: Any): SharedContentState = sharedAnimationScope.rememberSharedBoundsState(key)

	/**
	 * Chaining returns the other modifier untouched, so `this then x` is just x, as with
	 * Modifier's empty companion.
	 */
	public override infix fun then(other: Modifier): Modifier = other

	/**
	 * Both folds return initial without calling operation because there are no elements to visit.
	 * any and all below give the answers for an empty set.
	 */
	public override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = initial

	public override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = initial

	public override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = false

	public override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = true
}
