// Stands in for compose-richtext's RichTextString: styled text and its inline content by id.
package styledtext

import androidx.compose.ui.text.AnnotatedString

class RichTextString(val text: AnnotatedString, val inlineContents: Map<String, InlineRichContent>)
