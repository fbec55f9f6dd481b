package app.tree

import styledtext.RichTextRenderOptions

/** How the chat screen draws a message's markdown: the rich-text options its answers are drawn with. */
data class MessageRenderer(val renderOptions: RichTextRenderOptions = RichTextRenderOptions())
