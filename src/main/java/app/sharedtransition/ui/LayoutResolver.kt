@file:OptIn(com.arkivanov.decompose.ExperimentalDecomposeApi::class)

package app.sharedtransition.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SharedTransitionScope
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
}
