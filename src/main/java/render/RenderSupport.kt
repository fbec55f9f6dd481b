package render

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import app.barchart.BarChart
import app.barchart.BarChartSection
import asttools.childNodes
import markdown.LambdaDispatch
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
import richtext.OrderedMarkers
import richtext.RichTextScope
import richtext.UnorderedMarkers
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
        // The quote block: its gutter bar beside the quoted blocks.
        MdBlockQuote -> with(BarChartSection) { scope.Render { childrenOf(node) } }
        is MdBulletList, is MdOrderedList -> Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            val level = generateSequence(node.links.parent) { it.links.parent }.count { it.type is MdBulletList || it.type is MdOrderedList }
            childNodes(node, true).forEachIndexed { index, item ->
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    ListMarker(scope, type, level, index)
                    Column(verticalArrangement = gap) { childrenOf(item) }
                }
            }
        }
        MdTable -> {
            // The table filler gives the header row's cells, then each body row's;
            // the table lays them out in columns with its grid lines.
            val cells = childOverride as Function4<RichTextScope, MarkdownNode, RichTextStringBuilder, Any?, Int?>?
            with(BarChart) {
                scope.Render(
                    content = { header -> TableContentLambda(node, cells, renderOptions, animationState, 0)(header) },
                    bodyRows = { body -> TableContentLambda(node, cells, renderOptions, animationState, 1)(body) },
                )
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

/**
 * An item's marker from the list markers ([LambdaDispatch] 21 and 22): by nesting
 * [level], a bullet glyph, or the item's number (counted from the list's start) in the level's format.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ListMarker(scope: RichTextScope, type: Any, level: Int, index: Int) {
    val composer = currentComposer
    if (type is MdOrderedList) {
        val markers = LambdaDispatch(21).invoke(scope) as OrderedMarkers
        (markers.content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(level, type.startNumber - 1 + index, composer, 0)
    } else {
        val markers = LambdaDispatch(22).invoke(scope) as UnorderedMarkers
        (markers.content as Function3<Any?, Any?, Any?, Any?>).invoke(level, composer, 0)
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
