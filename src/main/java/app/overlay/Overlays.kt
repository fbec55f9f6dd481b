/*
 * Fades content in and out over media as visible changes, using Compose's AnimatedVisibility with
 * the default fade-in and fade-out.
 */
package app.overlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.callComposable

/** Content faded in and out over media. */
object Overlays {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun FadingOverlay(
        visible: Boolean,
        modifier: Modifier?,
        content: Any,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        // The untyped content is taken as the animation scope's composable content.
        val body = runtime.uncheckedContent<@Composable AnimatedVisibilityScope.() -> Unit>(content)
        callComposable(composer) {
            // A null modifier becomes the empty Modifier.
            AnimatedVisibility(visible, modifier ?: Modifier, fadeIn(), fadeOut(), content = body)
        }
    }
}
