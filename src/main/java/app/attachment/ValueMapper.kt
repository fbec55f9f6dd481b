/*
 * Gathers unrelated one-argument conversions behind a single function type so that a caller can
 * pick one by id. They include animation transitions, Offset and vector conversions, link-style
 * expansion for annotated text, restoring saved text styles from lists, semantics and JSON-builder
 * setters, and a few constant results. Each branch casts the argument to the type it expects, so a
 * mismatched id and argument fails with a ClassCastException.
 */
package app.attachment

import android.util.Log
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.datastore.core.CorruptionException
import com.google.android.gms.internal.measurement.G1_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.JsonBuilder

/** Several small single-argument functions in one class; [id] picks which one runs. */
internal class ValueMapper(private val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (id) {
            // Integer division truncates, so 7 gives 3.
            0 -> (value as Int) / 2
            // Scale-in runs for 220 ms after a 90 ms delay, starting from 92% size, while
            // scale-out takes 90 ms.
            1 -> scaleIn(tween(220, 90), 0.92f) togetherWith scaleOut(tween(90))
            2 -> Unit
            3 -> Unit
            4 -> value as Int
            5 -> Unit
            6 -> {
                val range = value as AnnotatedString.Range<*>
                val item = range.item
                // A link annotation with any of its four styles set gains a second range that
                // carries its base style over the same span; otherwise the range is returned
                // alone.
                if (item is LinkAnnotation) {
                    val styles = item.styles
                    if (styles != null &&
                        (styles.style != null || styles.focusedStyle != null ||
                            styles.hoveredStyle != null || styles.pressedStyle != null)
                    ) {
                        // Falls back to an empty SpanStyle when only the focused, hovered or
                        // pressed style exists.
                        val style = (range.item as LinkAnnotation).styles?.style ?: SpanStyle()
                        return listOf(range, AnnotatedString.Range(style, range.start, range.end))
                    }
                }
                listOf(range)
            }
            7 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.set(v5.x_2.A, Unit)
                Unit
            }
            8 -> {
                (value as JsonBuilder).c = true
                Unit
            }
            9 -> G1_2.q()
            10 -> G1_2.q()
            11 -> {
                (value as JsonBuilder).c = true
                Unit
            }
            12 -> Unit
            // True only for a null argument.
            13 -> value == null
            14 -> fadeIn() togetherWith fadeOut()
            15 -> {
                val offset = value as Offset
                // An unspecified Offset has no usable coordinates, so it returns q4.g0_2.a instead
                // of a vector.
                if (offset.isSpecified) {
                    AnimationVector2D(offset.x, offset.y)
                } else {
                    q4.g0_2.a
                }
            }
            16 -> {
                val vector = value as AnimationVector2D
                // Inverse of branch 15 for specified offsets: v1 becomes x and v2 becomes y.
                Offset(vector.v1, vector.v2)
            }
            17 -> {
                v5.z_2.n(value as SemanticsPropertyReceiver)
                Unit
            }
            18 -> {
                v5.z_2.e(value as SemanticsPropertyReceiver)
                Unit
            }
            19 -> Unit
            20 -> Unit
            21 -> {
                val node = value as ParentSemanticsNode
                node.Q0 = false
                n5.n_2.j(node)
                false
            }
            // Yields null rather than throwing when the argument is not a CoroutineDispatcher.
            22 -> value as? CoroutineDispatcher
            23 -> {
                // Logs the corruption as a warning and then returns Ac.m_2.b.
                val e = value as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e)
                Ac.m_2.b
            }
            24 -> value !is y5.E_2
            // Formats the range as a half-open interval, so b = 2 and c = 5 give "[2, 5)".
            25 -> {
                val range = value as y5.B_2
                "[${range.b}, ${range.c})"
            }
            26 -> {
                // Restores TextLinkStyles from a four-slot list in the order style, focused,
                // hovered, pressed; a slot holding false or null yields no style for that state.
                val list = value as List<Any?>
                val restore = y5.P.i.b
                val saved = list[0]
                val style = if (saved == false || saved == null) null else restore.invoke(saved) as SpanStyle
                val savedFocused = list[1]
                val focusedStyle =
                    if (savedFocused == false || savedFocused == null) null else restore.invoke(savedFocused) as SpanStyle
                val savedHovered = list[2]
                val hoveredStyle =
                    if (savedHovered == false || savedHovered == null) null else restore.invoke(savedHovered) as SpanStyle
                val savedPressed = list[3]
                val pressedStyle =
                    if (savedPressed != false && savedPressed != null) restore.invoke(savedPressed) as SpanStyle else null
                TextLinkStyles(style, focusedStyle, hoveredStyle, pressedStyle)
            }
            27 -> {
                // Slot 0 holds the text and slot 1 holds the saved annotations; a null text throws
                // at the non-null assertion.
                val list = value as List<Any?>
                val savedAnnotations = list[1]
                val saver = y5.P.b
                val annotations =
                    if (savedAnnotations == false || savedAnnotations == null) {
                        null
                    } else {
                        saver.b.invoke(savedAnnotations) as List<AnnotatedString.Range<out AnnotatedString.Annotation>>
                    }
                val text = list[0] as String?
                AnnotatedString(annotations, text!!)
            }
            // Rebuilds a decoration from its saved Int value.
            28 -> TextDecoration(value as Int)
            else -> {
                // Slot 0 becomes scaleX and slot 1 becomes skewX.
                val list = value as List<Float>
                TextGeometricTransform(list[0], list[1])
            }
        }
    }
}
