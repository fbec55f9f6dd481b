package mdmodel

import org.commonmark.node.CustomBlock
import org.commonmark.node.CustomNode

// The app's own source nodes beside commonmark's: raw text, tool calls and tags, holding their source text.
class RawBlockNode(val content: StringBuilder = StringBuilder()) : CustomBlock()
class RawInlineNode(val content: String) : CustomNode()
class ToolCallBlockNode(val content: StringBuilder = StringBuilder()) : CustomBlock()
class BlockTagNode(val content: StringBuilder = StringBuilder()) : CustomBlock()
class InlineTagNode(val content: String) : CustomNode()
