// Compose's AnnotatedString.Builder members under the minified names the rich-text code calls.
package markdown

import androidx.compose.ui.text.AnnotatedString

/** AnnotatedString.Builder.pop(index): closes the style or annotation opened at [index] and all after it. */
fun AnnotatedString.Builder.g(index: Int) = pop(index)

/** AnnotatedString.Builder.toAnnotatedString(). */
fun AnnotatedString.Builder.l(): AnnotatedString = toAnnotatedString()
