package app.compose.util

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SharedTransitionScope.PlaceholderSize
import androidx.compose.animation.SharedTransitionScope.ResizeMode
import androidx.compose.animation.SharedTransitionScope.SharedContentState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sharedtransition.ui.LayoutResolver
import app.sharedtransition.ui.NavIconType

/**
 * [modifier] as a shared element of [scopeWrapper]: the shared bounds that its screen's scope
 * resolves for [sharedContentState] and [layoutId].
 */
@Composable
fun sharedElement(
    sharedContentState: SharedContentState,
    layoutId: NavIconType?,
    enter: EnterTransition,
    exit: ExitTransition,
    resizeMode: ResizeMode,
    placeHolderSize: PlaceholderSize,
    renderInOverlayDuringTransition: Boolean,
    zIndexInOverlay: Float,
    scopeWrapper: LayoutResolver,
    modifier: Modifier,
): Modifier = with(scopeWrapper) {
    modifier.resolve(sharedContentState, layoutId, enter, exit, resizeMode, placeHolderSize, renderInOverlayDuringTransition, zIndexInOverlay)
}
