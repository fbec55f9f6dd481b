/*
 * A Function2 of composer and changed int that renders one rich-text node again with the arguments
 * it captured, so it can serve as a restart scope's update block. exit picks the renderer: only 3
 * goes to the options renderer.
 */
package richtextui

import androidx.compose.runtime.Composer
import app.util3.renderRichTextInternal
import app.util3.renderRichTextWithOptions
import mdmodel.MarkdownNode
import render.RenderSupport
import richtext.RichTextScope
import styledtext.MarkdownAnimationState
import styledtext.RichTextRenderOptions

/**
 * Recomposes a rich-text node with the arguments it was last composed with: [exit] 0 to 2 are
 * renderRichTextInternal's three returns, 3 is renderRichTextWithOptions.
 */
class RichTextRestarter(
    private val scope: RichTextScope,
    private val node: MarkdownNode?,
    private val nodeOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
    private val childOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
    private val renderOptions: RichTextRenderOptions,
    private val animationState: MarkdownAnimationState,
    private val renderSupport: RenderSupport?,
    private val changed: Int,
    private val exit: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 is set on the captured changed bits before updateChangedFlags folds them; the
        // composer's own int argument is not used.
        val flags = z4.k_2.updateChangedFlags(changed or 1)
        // With exit 3 the node goes to renderRichTextWithOptions; 0, 1, 2 or any other value go to
        // renderRichTextInternal, with the same arguments.
        if (exit == 3) {
            renderRichTextWithOptions(
                scope, node, nodeOverride, childOverride, renderOptions, animationState, renderSupport, composer, flags,
            )
        } else {
            renderRichTextInternal(
                scope, node, nodeOverride, childOverride, renderOptions, animationState, renderSupport, composer, flags,
            )
        }
    }
}
