/*
 * Picks one of two composables for an animated content slot based on visible. When visible, it
 * shows a prompt text field whose layer alpha comes from primaryAction. Otherwise it shows a
 * prompt button wired to fallbackContent. Both branches receive the same label and content.
 */
package app.feed.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.compose.ui.PromptTextField
import app.imagine.ui2.VideoInputComposables
import app.feed.ui.ComposableContent

class AnimatedContentRenderer(
    private val primaryAction: () -> Float,
    private val label: String,
    private val tag: String,
    private val onClick: () -> Unit,
    private val onChange: (String) -> Unit,
    private val content: ComposableContent,
    private val fallbackContent: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, visible: Boolean) {
        if (visible) {
            // Reading primaryAction inside the graphicsLayer block re-reads alpha when the layer
            // is drawn, so a changing value such as 0.5 can fade the field without recomposition.
            val layerModifier = Modifier.graphicsLayer { alpha = primaryAction() }
            PromptTextField(
                label,
                tag,
                { onClick() },
                onChange,
                layerModifier,
                content,
            )
        } else {
            // This branch passes no modifier (null) and uses fallbackContent in place of onClick
            // and onChange.
            VideoInputComposables.showPromptButton(label, fallbackContent, null, content)
        }
    }
}
