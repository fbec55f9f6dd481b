package markdown

import androidx.compose.runtime.Composable
import richtext.asCellContent
import mdmodel.MarkdownNode
import richtext.RichTextScope
import styledtext.MarkdownAnimationState
import styledtext.RichTextRenderOptions
import styledtext.RichTextStringBuilder

/**
 * A table cell's content, a composable block with a rich-text receiver: the cell's text drawn as
 * one rich-text paragraph. [variant] 1 is a header cell, 2 a body cell.
 */
class TableCellContent(
    val cell: MarkdownNode,
    val renderer: Function4<RichTextScope, MarkdownNode, RichTextStringBuilder, Any?, Int?>?,
    val renderOptions: RichTextRenderOptions,
    val animationState: MarkdownAnimationState,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    private val body: @Composable RichTextScope.() -> Unit = {
        renderMarkdownNode(cell, renderer, renderOptions, animationState)
    }

    /** Called with the receiver scope, the composer and the changed flags. */
    // A composable lambda object answers every arity, so it is called through the unchecked view.
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        asCellContent<Function3<Any?, Any?, Any?, Any?>>(body).invoke(scope, composer, changed)
        return Unit
    }
}
