/*
 * Turns a markdown subtree into one styled string and shows it with MarkdownText.
 * renderMarkdownNode walks the tree without recursion, using a work list. At each node either
 * renderNodeContent or a caller-supplied renderer appends text or pushes a format, and each pushed
 * format is popped once the node's children are written. renderNodeContent returns the index of a
 * format it left open, or null when it opened none or has already closed its own. The built string
 * and its inline contents are remembered per node and options.
 */
package markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import mdmodel.MdAutoLink as AstAutoLink
import mdmodel.MdCode as AstCode
import mdmodel.MdCustomNode as AstCustomNode
import mdmodel.MdInlineTag as AstCustomTag
import mdmodel.MdEmphasis as AstEmphasis
import mdmodel.MdHardLineBreak as AstHardLineBreak
import mdmodel.MdImage as AstImage
import mdmodel.MdLink as AstLink
import mdmodel.MarkdownNode as AstNode
import mdmodel.MdSoftLineBreak as AstSoftLineBreak
import mdmodel.MdStrikethrough as AstStrikethrough
import mdmodel.MdStrongEmphasis as AstStrongEmphasis
import mdmodel.MdText as AstText
import mdmodel.CardTag
import mdmodel.CitationTag
import mdmodel.ImageGenTag
import mdmodel.ImageTag
import mdmodel.OtherTag
import mdmodel.PostsTag
import mdmodel.UsersTag
import app.compose.lambdas.latexInlineContent
import asttools.childNodes
import callbacks.RenderFallback
import lambdas.ImageNodeContent
import richtext.RichTextScope
import styledtext.BoldFormat
import styledtext.CodeFormat
import styledtext.InlineRichContent
import styledtext.ItalicFormat
import styledtext.LinkFormat
import styledtext.MarkdownAnimationState
import styledtext.MarkdownText
import styledtext.RichTextRenderOptions
import styledtext.RichTextString
import styledtext.RichTextStringBuilder
import styledtext.StrikethroughFormat

/**
 * When nodeRenderer is given, it replaces renderNodeContent for every node. It receives a
 * RenderFallback bound to the same builder and options, and the Int it returns is the format index
 * popped after that node's children.
 */
@Composable
fun RichTextScope.renderMarkdownNode(
    astNode: AstNode,
    nodeRenderer: Function4<RichTextScope, AstNode, RichTextStringBuilder, Any?, Int?>?,
    richTextRenderOptions: RichTextRenderOptions,
    markdownAnimationState: MarkdownAnimationState,
    modifier: Modifier = Modifier,
) {
    // The cache is keyed only on the node and the options, so a new nodeRenderer or animation
    // state alone does not rebuild the string.
    val buildCache = remember(astNode, richTextRenderOptions) {
        val textBuilder = RichTextStringBuilder()
        // The walk starts with an entry visit for the root, which carries no index to pop.
        var currentList = listOf(NodeVisit(astNode, false, null))

        // Each node is visited twice: first to open its formatting, then to pop it again.
        while (currentList.isNotEmpty()) {
            // The work list is read from the front; a node's children and then its exit visit go
            // to the front, so a format is popped only after the node's whole content is written.
            val currentItem = currentList.first()
            val n = currentItem.node
            val isSecondVisit = currentItem.isExit
            // Only exit visits carry an index, because every entry visit is queued with null.
            val cleanup = currentItem.popIndex

            currentList = currentList.drop(1)

            if (!isSecondVisit) {
                val substitute = if (nodeRenderer != null) {
                    nodeRenderer(this, n, textBuilder, RenderFallback(n, textBuilder, richTextRenderOptions, 4))
                } else {
                    renderNodeContent(textBuilder, richTextRenderOptions, n)
                }

                val processedItem = NodeVisit(n, true, substitute)
                // The exit visit goes to the front before the children are put ahead of it, so it
                // runs right after the last child's subtree. For root R with children A and B, the
                // list becomes [A, B, R-exit], and A's own entries go ahead of B.
                currentList = listOf(processedItem) + currentList

                val type = n.type
                // The node types listed here are treated as leaves: their content is written at
                // entry and their children are never queued.
                if (type !is AstText && type !is AstCode && type !is AstCustomTag &&
                    type !is AstImage && type !is AstSoftLineBreak && type !is AstHardLineBreak
                ) {
                    val children = childNodes(n, true)
                    val childrenList = children.map { NodeVisit(it, false, null) }
                    currentList = childrenList + currentList
                }
            }

            // This is reached on an exit visit, and it closes the span the node opened at entry.
            if (cleanup != null) {
                textBuilder.builder.g(cleanup)
            }
        }

        val built = textBuilder.builder.l()
        // The inline contents are paired with the text so each placeholder can be matched to its
        // content.
        val maps = textBuilder.inlineContents.toMap()
        RichTextString(built, maps)
    }

    // True when neither this node nor its parent has a following sibling.
    val links = astNode.links
    // The parent check looks only one level up.
    val isLastNode = links.next == null && links.parent?.links?.next == null

    MarkdownText(
        richTextString = buildCache,
        modifier = modifier,
        isLastNode = isLastNode,
        richTextRenderOptions = richTextRenderOptions,
        markdownAnimationState = markdownAnimationState,
    )
}

/**
 * Emphasis, strong emphasis, links, strikethrough and autolinks leave their format open and return
 * its index, so the caller's later pop styles all their children. Code and custom tags open and
 * close a code format around their own text and return null.
 */
fun renderNodeContent(textBuilder: RichTextStringBuilder, optionsItem: RichTextRenderOptions, node: AstNode): Int? {
    val substitute = when (val n = node.type) {
        is AstCode -> {
            val bgIndex = textBuilder.pushFormat(CodeFormat)
            textBuilder.append(n.literal)
            textBuilder.builder.g(bgIndex)
            null
        }
        is AstCustomTag -> {
            // When showCustomTags is false, a tag adds nothing at all.
            if (!optionsItem.showCustomTags) null else {
                val tagIndex = textBuilder.pushFormat(CodeFormat)
                // For example, a PostsTag with ids 1 and 2 gives "[Posts: 1,2]", and an ImageTag
                // without a title and with id 7 gives "[Image: ID 7]".
                val label = when (val tagType = n.content) {
                    is PostsTag -> "[Posts: ${tagType.ids.joinToString(",")}]"
                    is UsersTag -> "[Users: ${tagType.ids.joinToString(",")}]"
                    is CitationTag -> "[Citation: ${tagType.source}]"
                    is ImageTag -> "[Image: ${tagType.title ?: "ID ${tagType.id}"}]"
                    is CardTag -> "[Card: ${tagType.title} ${tagType.id}]"
                    is ImageGenTag -> "[ImageGen: ${tagType.title ?: "ID ${tagType.id}"}]"
                    is OtherTag -> "[${tagType.name ?: "Unknown"}]"
                }
                textBuilder.append(label)
                textBuilder.builder.g(tagIndex)
                null
            }
        }
        is AstEmphasis -> {
            textBuilder.pushFormat(ItalicFormat)
        }
        is AstStrongEmphasis -> {
            textBuilder.pushFormat(BoldFormat)
        }
        is AstImage -> {
            // An image adds one U+FFFD placeholder character tied to inline content. Its size
            // comes from LambdaDispatch(0), the case that packs 128.dp into both halves of a Long.
            textBuilder.appendInlineContent(
                "\uFFFD",
                InlineRichContent(
                    LambdaDispatch(0),
                    H4.j(71132311, ImageNodeContent(n, 2), true),
                    5
                )
            )
            null
        }
        is AstLink -> {
            val spanIndex = textBuilder.pushFormat(LinkFormat(n.destination))
            spanIndex
        }
        is AstSoftLineBreak -> {
            // A soft break is written as a space and a hard break as a newline.
            textBuilder.append(" ")
            null
        }
        is AstHardLineBreak -> {
            textBuilder.append("\n")
            null
        }
        is AstStrikethrough -> {
            textBuilder.pushFormat(StrikethroughFormat)
        }
        is AstText -> {
            textBuilder.append(n.literal)
            null
        }
        is AstCustomNode -> {
            // A formula is drawn into a placeholder of its own size.
            val latex = (n.node as? LatexInlineNode)?.latex
            if (latex != null) textBuilder.appendInlineContent(latex, latexInlineContent(latex))
            null
        }
        is AstAutoLink -> {
            val spanIndex = textBuilder.pushFormat(LinkFormat(n.destination))
            spanIndex
        }
        else -> null
    }
    return substitute
}
