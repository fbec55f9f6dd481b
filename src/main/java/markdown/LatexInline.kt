package markdown

import org.commonmark.node.CustomNode
import org.commonmark.parser.beta.InlineContentParser
import org.commonmark.parser.beta.InlineContentParserFactory
import org.commonmark.parser.beta.ParsedInline

/** A formula written in an answer between dollar signs, its LaTeX source. */
class LatexInlineNode(val latex: String) : CustomNode()

/**
 * Reads the formulas of an answer's text by the chat's math rules (those of
 * `GrokChatUiUtils.sanitizeGrokMarkdown`): display math is a `$$` pair, not part of a longer dollar
 * run and not followed by spaces and `=`, across lines; inline math is one line between single `$`
 * that touch no other `$`, does not start with a digit, has no space just inside either dollar, and
 * whose closing `$` is not escaped or followed by a word character. So "costs $5 and $10" stays text
 * while "$x^2$" is a formula. A dollar inside a code span stays text.
 */
object LatexInlineParser : InlineContentParserFactory {
    private val display = Regex("^\\$\\$(?!\\$)(?!\\s*=)(.*?)(?<!\\$)\\$\\$(?!\\$)", RegexOption.DOT_MATCHES_ALL)
    private val inline =
        Regex("^\\$(?!\\$)(?!(?:\\d+(?:\\.\\d+)?))(?=\\S)([^$\\n]+?)(?<!\\\\)(?<=\\S)(?<!\\$)\\$(?!\\$)(?!\\w)")

    override fun getTriggerCharacters(): Set<Char> = setOf('$')

    override fun create(): InlineContentParser = InlineContentParser { state ->
        val scanner = state.scanner()
        // A dollar right after another one belongs to that run.
        if (scanner.peekPreviousCodePoint() == '$'.code) return@InlineContentParser ParsedInline.none()
        val start = scanner.position()
        while (scanner.hasNext()) scanner.next()
        val rest = scanner.getSource(start, scanner.position()).content
        scanner.setPosition(start)
        val match = display.find(rest) ?: inline.find(rest) ?: return@InlineContentParser ParsedInline.none()
        // The scanner counts a line end as one character, as the source text does.
        repeat(match.value.length) { scanner.next() }
        ParsedInline.of(LatexInlineNode(match.groupValues[1].trim()), scanner.position())
    }
}
