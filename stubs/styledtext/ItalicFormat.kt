// Stands in for compose-richtext's RichTextString.Format.Italic.
package styledtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle

object ItalicFormat : RichTextFormat() {
    override fun push(builder: AnnotatedString.Builder): Int = builder.pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
}
