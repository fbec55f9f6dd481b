package app.dispatch

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer

/**
 * A composable content lambda chosen by [kind]. Kind 21 is the content of an animated visibility
 * inside a shared transition: it hands [content] both scopes.
 */
class ChildPageState(
    private val kind: Int,
    private val scope: Any?,
    private val content: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            21 -> {
                val visibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (content as Function4<SharedTransitionScope, AnimatedVisibilityScope, Composer, Int, Any?>)
                    .invoke(scope as SharedTransitionScope, visibilityScope, composer, 0)
            }
            else -> throw IllegalArgumentException("content kind $kind is not in the build")
        }
    }
}
