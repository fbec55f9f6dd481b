/*
 * Wraps a shared transition scope and a stack animation scope into one SharedTransitionStackScope
 * and publishes it through sharedTransitionLocal. Descendants reach it either as the content
 * lambda's argument or from the composition local.
 */
package app.sharedtransition.ui

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

val sharedTransitionLocal: ProvidableCompositionLocal<SharedTransitionStackScope?> =
    compositionLocalOf { null }

@Composable
fun SharedTransitionScope.setupSharedTransition(
    stackAnimationScope: t9.F_2,
    content: @Composable (SharedTransitionStackScope) -> Unit
) {
    // Keyed on both scopes, so a new wrapper is built only when either of them changes.
    val sharedTransitionStackScope = remember(this, stackAnimationScope) {
        SharedTransitionStackScope(this, stackAnimationScope)
    }
    CompositionLocalProvider(
        sharedTransitionLocal provides sharedTransitionStackScope
    ) {
        content(sharedTransitionStackScope)
    }
}
