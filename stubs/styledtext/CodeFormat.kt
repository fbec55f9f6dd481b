// Stands in for compose-richtext's RichTextString.Format.Code: monospace on a faint background.
package styledtext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily

object CodeFormat : RichTextFormat() {
    override fun push(builder: AnnotatedString.Builder): Int =
        builder.pushStyle(SpanStyle(fontFamily = FontFamily.Monospace, background = Color(0x33888888)))
}
