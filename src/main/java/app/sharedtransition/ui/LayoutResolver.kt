@file:OptIn(com.arkivanov.decompose.ExperimentalDecomposeApi::class)

package app.sharedtransition.ui

import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.SharedTransitionScope.OverlayClip
import androidx.compose.animation.SharedTransitionScope.PlaceholderSize
import androidx.compose.animation.SharedTransitionScope.ResizeMode
import androidx.compose.animation.SharedTransitionScope.SharedContentState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.experimental.stack.animation.StackAnimationScope

/**
 * A screen's shared-transition scope together with its stack-animation scope. (Built in Kotlin:
 * LayoutResolver.java is its compiled form, whose resolve takes the composer and changed flags
 * last, which a Kotlin @Composable override can't implement.)
 */
interface LayoutResolver : SharedTransitionScope, StackAnimationScope {
    /**
     * The receiver with shared bounds for [sharedContentState] where [layoutId] lets this screen
     * take part in the running stack animation; otherwise the receiver unchanged.
     */
    @Composable
    fun Modifier.resolve(
        sharedContentState: SharedContentState,
        layoutId: NavIconType?,
        enter: EnterTransition,
        exit: ExitTransition,
        resizeMode: ResizeMode,
        placeHolderSize: PlaceholderSize,
        renderInOverlayDuringTransition: Boolean,
        zIndexInOverlay: Float,
    ): Modifier

    /**
     * The receiver with shared bounds for [sharedContentState], animated by
     * [animatedVisibilityScope]; with no scope to animate in, the receiver unchanged.
     */
    fun Modifier.createSharedElement(
        sharedContentState: SharedContentState,
        animatedVisibilityScope: TransitionStackScope?,
        enter: EnterTransition,
        exit: ExitTransition,
        boundsTransform: BoundsTransform,
        resizeMode: ResizeMode,
        placeholderSize: PlaceholderSize,
        renderInOverlayDuringTransition: Boolean,
        zIndexInOverlay: Float,
        clipInOverlayDuringTransition: OverlayClip,
    ): Modifier =
        if (animatedVisibilityScope == null) this
        else sharedBounds(
            sharedContentState, animatedVisibilityScope, enter, exit, boundsTransform, resizeMode,
            placeholderSize, renderInOverlayDuringTransition, zIndexInOverlay, clipInOverlayDuringTransition,
        )

    /** The state of bounds shared under [key]: the shared content state of that key. */
    @Composable
    fun rememberSharedBoundsState(key: Any): SharedContentState = rememberSharedContentState(key)
}

/** The animated-visibility scope a shared element animates in, as the shared scopes name it. */
typealias TransitionStackScope = androidx.compose.animation.AnimatedVisibilityScope
