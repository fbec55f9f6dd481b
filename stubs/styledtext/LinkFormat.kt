// Stands in for compose-richtext's RichTextString.Format.Link: a clickable, underlined web address.
package styledtext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration

/**
 * The colour and underline are fixed here; the library takes the link style from its rich-text
 * style.
 */
class LinkFormat(val destination: String?) : RichTextFormat() {
    override fun push(builder: AnnotatedString.Builder): Int = builder.pushLink(
        LinkAnnotation.Url(
            destination.orEmpty(),
            TextLinkStyles(SpanStyle(color = Color(0xFF1D9BF0), textDecoration = TextDecoration.Underline)),
        )
    )
}
