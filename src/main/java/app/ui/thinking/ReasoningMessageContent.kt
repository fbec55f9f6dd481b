/*
 * Shows a reasoning message in a column, either as written or parsed with commonmark into an
 * AnnotatedString. The composable chooses the displayed text and remembers the built string.
 * markdownText walks the parsed tree recursively. Inline text and code are appended directly,
 * emphasis wraps its children in a style, and blocks get a blank-line separator when they follow a
 * sibling. blockLiteral supplies the body of code and HTML blocks, and children steps through each
 * node's direct children.
 */
package app.ui.thinking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.appColors
import org.commonmark.node.Code
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HtmlBlock
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Node
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text as MdText
import org.commonmark.parser.Parser

/**
 * The reasoning text in the secondary text colour, under a divider when [showDivider]. Rich text
 * reads the text as markdown (bold, italics, inline code); otherwise it is shown as written. While
 * [isThinking] the last item's text ends with an ellipsis.
 */
@Composable
fun ReasoningMessageContent(
    modifier: Modifier = Modifier,
    reasoningMessage: String,
    isRichText: Boolean,
    isThinking: Boolean,
    showDivider: Boolean,
    isLast: Boolean,
) {
    val colors = appColors()
    Column(modifier.fillMaxWidth()) {
        if (showDivider) {
            HorizontalDivider(Modifier.padding(bottom = 12.dp), color = colors.border)
        }
        // Trailing whitespace is removed first so the ellipsis follows the last visible character:
        // "Considering \n" shows as "Considering…".
        val shown = if (isThinking && isLast) reasoningMessage.trimEnd() + "…" else reasoningMessage
        // The string is rebuilt only when the shown text or the rich-text flag changes; since the
        // ellipsis is part of the shown text, toggling thinking also rebuilds it.
        val text = remember(shown, isRichText) {
            if (isRichText) markdownText(shown) else AnnotatedString(shown)
        }
        Text(text = text, color = colors.textSecondary)
    }
}

/** Markdown's inline styles as text styles; blocks are separated by blank lines. */
internal fun markdownText(source: String): AnnotatedString = buildAnnotatedString {
    fun visit(node: Node) {
        when (node) {
            is MdText -> append(node.literal)
            is Code -> withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) { append(node.literal) }
            is SoftLineBreak, is HardLineBreak -> append('\n')
            is StrongEmphasis -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { children(node, ::visit) }
            is Emphasis -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { children(node, ::visit) }
            else -> {
                val literal = blockLiteral(node)
                // Only paragraphs and literal-carrying blocks that have a previous sibling get the
                // separator, so the root and the first block add none: "a\n\nb" gives two
                // paragraphs and renders "a\n\nb".
                if ((node is Paragraph || literal != null) && node.previous != null) append("\n\n")
                // Trailing newlines of the block's literal are dropped so the next block's
                // separator alone spaces it.
                if (literal != null) withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) { append(literal.trimEnd('\n')) }
                // Other blocks such as lists or quotes add no text of their own; visiting their
                // children still reaches the paragraphs inside.
                children(node, ::visit)
            }
        }
    }
    visit(Parser.builder().build().parse(source))
}

/**
 * Only fenced code, indented code and HTML blocks carry their whole text as a literal; every other
 * node gives null.
 */
private fun blockLiteral(node: Node): String? = when (node) {
    is FencedCodeBlock -> node.literal
    is IndentedCodeBlock -> node.literal
    is HtmlBlock -> node.literal
    else -> null
}

/**
 * Visits node's direct children in order; each child's next is read after the visit returns.
 */
private inline fun children(node: Node, visit: (Node) -> Unit) {
    var child = node.firstChild
    while (child != null) {
        visit(child)
        child = child.next
    }
}
