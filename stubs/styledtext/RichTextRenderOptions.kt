// Stands in for the rich-text renderer's options (compose-richtext's markdown module).
package styledtext

/** [showCustomTags]: a response's tags are written as short labels instead of being left out. */
data class RichTextRenderOptions(val showCustomTags: Boolean = false)
