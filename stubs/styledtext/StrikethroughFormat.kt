// Stands in for compose-richtext's RichTextString.Format.Strikethrough.
package styledtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

object StrikethroughFormat : RichTextFormat() {
    override fun push(builder: AnnotatedString.Builder): Int =
        builder.pushStyle(SpanStyle(textDecoration = TextDecoration.LineThrough))
}
