// Stands in for compose-richtext's RichTextString.Format.Bold.
package styledtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

object BoldFormat : RichTextFormat() {
    override fun push(builder: AnnotatedString.Builder): Int = builder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
}
