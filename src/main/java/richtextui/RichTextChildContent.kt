package richtextui

import androidx.compose.runtime.Composer
import app.util3.renderRichTextWithOptions
import mdmodel.MarkdownNode
import render.RenderSupport
import richtext.RichTextScope
import styledtext.MarkdownAnimationState
import styledtext.RichTextRenderOptions

/**
 * The content of a node's children, as the rich-text renderer hands it to an override or to
 * [RenderSupport]: called with a node, it renders that node's children with the same overrides,
 * options and animation state. [site] tells apart the renderer's three call sites (the override,
 * support-rendered and plain nodes), which keep their content under separate keys.
 */
class RichTextChildContent(
    private val scope: RichTextScope,
    private val nodeOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
    private val childOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
    private val renderOptions: RichTextRenderOptions,
    private val animationState: MarkdownAnimationState,
    private val renderSupport: RenderSupport?,
    val site: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(node: Any?, composer: Any?, changed: Any?): Any? {
        renderRichTextWithOptions(
            scope, node as MarkdownNode?, nodeOverride, childOverride, renderOptions, animationState, renderSupport,
            composer as Composer, 0,
        )
        return Unit
    }
}
