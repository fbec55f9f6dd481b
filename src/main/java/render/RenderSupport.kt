package render

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import asttools.childNodes
import markdown.TableContentLambda
import markdown.renderMarkdownNode
import mdmodel.MarkdownNode
import mdmodel.MdBlockQuote
import mdmodel.MdBulletList
import mdmodel.MdDocument
import mdmodel.MdFencedCodeBlock
import mdmodel.MdHeading
import mdmodel.MdIndentedCodeBlock
import mdmodel.MdListItem
import mdmodel.MdOrderedList
import mdmodel.MdTable
import mdmodel.MdTableBody
import mdmodel.MdTableHead
import mdmodel.MdTableRow
import mdmodel.MdThematicBreak
import richtext.DrawCell
import richtext.RichTextScope
import richtext.TableBodyScope
import richtext.TableRowScope
import runtime.callComposable
import styledtext.MarkdownAnimationState
import styledtext.RichTextRenderOptions
import styledtext.RichTextStringBuilder

/**
 * Draws one block of a markdown answer for the rich-text renderer (app.util3.renderRichText):
 * containers (the document, quotes, lists and their items, tables) lay out their children, which
 * render back through the renderer's [children] content; text blocks (paragraphs, headings, table
 * cells, and anything else) are drawn as one styled text by the markdown renderer, with the
 * inline override [childOverride]; code blocks in a monospace font.
 */
class RenderSupport {
    companion object {
        @JvmStatic
        fun renderNode(
            scope: RichTextScope,
            node: MarkdownNode,
            childOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
            renderOptions: RichTextRenderOptions,
            animationState: MarkdownAnimationState,
            children: Function3<Any?, Any?, Any?, Any?>,
            composer: Composer,
            changed: Int,
        ) {
            callComposable(composer) { Block(scope, node, childOverride, renderOptions, animationState, children) }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun Block(
    scope: RichTextScope,
    node: MarkdownNode,
    childOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
    renderOptions: RichTextRenderOptions,
    animationState: MarkdownAnimationState,
    children: Function3<Any?, Any?, Any?, Any?>,
) {
    // The children of a container are rendered by the renderer itself, with the same overrides.
    val composer = currentComposer
    val childrenOf: (MarkdownNode) -> Unit = { children.invoke(it, composer, 0) }
    val gap = Arrangement.spacedBy(8.dp)
    when (val type = node.type) {
        MdDocument, MdListItem, MdTableHead, MdTableBody -> Column(verticalArrangement = gap) { childrenOf(node) }
        MdBlockQuote -> Row(Modifier.height(IntrinsicSize.Min)) {
            Box(Modifier.width(3.dp).fillMaxHeight().background(Color.Gray))
            Column(Modifier.padding(start = 8.dp), verticalArrangement = gap) { childrenOf(node) }
        }
        is MdBulletList, is MdOrderedList -> Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            childNodes(node, true).forEachIndexed { index, item ->
                Row {
                    Text(if (type is MdOrderedList) "${type.startNumber + index}${type.delimiter ?: "."} " else "• ")
                    Column(verticalArrangement = gap) { childrenOf(item) }
                }
            }
        }
        MdTable -> Column {
            // The first commit's table filler gives the header row's cells, then each body row's.
            val cells = childOverride as Function4<RichTextScope, MarkdownNode, RichTextStringBuilder, Any?, Int?>?
            val header = TableRowScope().also { TableContentLambda(node, cells, renderOptions, animationState, 0)(it) }
            val body = TableBodyScope().also { TableContentLambda(node, cells, renderOptions, animationState, 1)(it) }
            (listOf(header) + body.rows).forEach { row ->
                Row(Modifier.fillMaxWidth()) { row.row.cells.forEach { cell -> Box(Modifier.weight(1f).padding(4.dp)) { DrawCell(cell, scope) } } }
            }
        }
        MdTableRow -> Row(Modifier.fillMaxWidth()) {
            childNodes(node, true).forEach { cell ->
                Box(Modifier.weight(1f).padding(4.dp)) { InlineText(scope, cell, childOverride, renderOptions, animationState) }
            }
        }
        MdThematicBreak -> HorizontalDivider()
        is MdFencedCodeBlock -> CodeBlock(type.literal.orEmpty())
        is MdIndentedCodeBlock -> CodeBlock(type.literal.orEmpty())
        is MdHeading -> ProvideTextStyle(
            when (type.level) {
                1 -> MaterialTheme.typography.headlineSmall
                2 -> MaterialTheme.typography.titleLarge
                3 -> MaterialTheme.typography.titleMedium
                else -> MaterialTheme.typography.titleSmall
            },
        ) { InlineText(scope, node, childOverride, renderOptions, animationState) }
        else -> InlineText(scope, node, childOverride, renderOptions, animationState)
    }
}

/** A text block and its inline children, as one styled text. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun InlineText(
    scope: RichTextScope,
    node: MarkdownNode,
    childOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
    renderOptions: RichTextRenderOptions,
    animationState: MarkdownAnimationState,
) {
    scope.renderMarkdownNode(
        node,
        childOverride as Function4<RichTextScope, MarkdownNode, RichTextStringBuilder, Any?, Int?>?,
        renderOptions,
        animationState,
    )
}

@Composable
private fun CodeBlock(code: String) {
    Text(
        code.trimEnd('\n'),
        Modifier.fillMaxWidth().background(Color(0x22888888)).padding(8.dp),
        fontFamily = FontFamily.Monospace,
    )
}
