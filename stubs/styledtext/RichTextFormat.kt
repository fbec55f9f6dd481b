// Stands in for compose-richtext's RichTextString.Format (the library is not served): a span format of rich text.
package styledtext

import androidx.compose.ui.text.AnnotatedString

abstract class RichTextFormat {
    /** Opens this format on [builder] and returns the index that closes it again (pop). */
    abstract fun push(builder: AnnotatedString.Builder): Int
}
