// Stands in for compose-richtext's RichTextString.Builder over Compose's AnnotatedString.Builder.
package styledtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.text.appendInlineContent

class RichTextStringBuilder {
    val builder: AnnotatedString.Builder = AnnotatedString.Builder()
    val inlineContents: MutableMap<String, InlineRichContent> = LinkedHashMap()

    /** Opens [format]; the returned index closes it with `builder.pop(index)`. */
    fun pushFormat(format: RichTextFormat): Int = format.push(builder)

    fun append(text: String?) {
        if (text != null) builder.append(text)
    }

    /** Writes [alternateText] as a placeholder that [content] is drawn into. */
    fun appendInlineContent(alternateText: String, content: InlineRichContent) {
        val id = "inline:${inlineContents.size}"
        inlineContents[id] = content
        builder.appendInlineContent(id, alternateText)
    }
}
