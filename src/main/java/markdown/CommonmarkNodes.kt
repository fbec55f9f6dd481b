// The markdown source tree's node classes are commonmark-java's (org.commonmark.node).
package markdown

/**
 * A typealias makes no new type: a MarkdownSourceNode is commonmark's Node itself, so `is` checks
 * and casts against any of these names test the commonmark classes.
 */
typealias MarkdownSourceNode = org.commonmark.node.Node
typealias DocumentNode = org.commonmark.node.Document
typealias BlockQuoteNode = org.commonmark.node.BlockQuote
typealias BulletListNode = org.commonmark.node.BulletList
typealias CodeNode = org.commonmark.node.Code
/**
 * The app's RawBlockNode, ToolCallBlockNode and BlockTagNode extend CustomBlock, so each of them
 * is also a CustomBlockNode and a check against this alias matches them too.
 */
typealias CustomBlockNode = org.commonmark.node.CustomBlock
typealias EmphasisNode = org.commonmark.node.Emphasis
typealias FencedCodeNode = org.commonmark.node.FencedCodeBlock
typealias HardBreakNode = org.commonmark.node.HardLineBreak
typealias HeadingNode = org.commonmark.node.Heading
typealias HtmlBlockNode = org.commonmark.node.HtmlBlock
typealias HtmlInlineNode = org.commonmark.node.HtmlInline
typealias ImageNode = org.commonmark.node.Image
typealias IndentedCodeNode = org.commonmark.node.IndentedCodeBlock
typealias LinkNode = org.commonmark.node.Link
typealias LinkReferenceNode = org.commonmark.node.LinkReferenceDefinition
typealias ListItemNode = org.commonmark.node.ListItem
typealias OrderedListNode = org.commonmark.node.OrderedList
typealias ParagraphNode = org.commonmark.node.Paragraph
typealias SoftBreakNode = org.commonmark.node.SoftLineBreak
typealias StrongEmphasisNode = org.commonmark.node.StrongEmphasis
typealias TextNode = org.commonmark.node.Text
typealias ThematicBreakNode = org.commonmark.node.ThematicBreak
