/*
 * One Function1 class takes the place of many small lambdas. caseId alone picks the body and the
 * instance holds no other state, so each result depends only on caseId and the argument. The
 * bodies range from reading a node's neighbour links or a StateFlow's current value to adding
 * named elements to a serial descriptor. Cases 21 and 22 build list-marker sets, and case 21
 * creates four more instances, cases 23 to 26, as its label formatters. Cases that cast their
 * argument throw when given a value of another type.
 */
package markdown

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import mdmodel.MarkdownNode as AstNode
import app.dispatch.ScreenLambda
import l5.B
import L5.a
import L5.b
import Qh.a
import Th.c
import markdown.OrderedMarkerContent as MultiCaseLambda
import richtext.OrderedMarkers
import richtext.RichTextScope
import richtext.UnorderedMarkers

/**
 * Small lambdas that share one class; [caseId] selects which body runs.
 */
class LambdaDispatch(val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val density = p1 as Density
                val size = 128.dp
                // Both halves of the Long hold the same pixel count, so the size is a square of
                // 128.dp each way. At density 2, roundToPx gives 256 and the packed value is (256
                // shl 32) or 256. The low half is masked so that a negative count cannot spill
                // into the high half.
                L5.l(
                    (with(density) { size.roundToPx() }.toLong() shl 32) or
                        (with(density) { size.roundToPx() }.toLong() and 0xFFFFFFFFL)
                )
            }
            // Case 1 yields the next link, which callers compare with null for a node that has no
            // following sibling; case 2 yields the previous link.
            1 -> (p1 as AstNode).links.next
            2 -> (p1 as AstNode).links.previous
            3 -> p1 as List<*>
            4 -> {
                val holder = p1 as Mh.h_2
                "position ${holder.a}: '${holder.b.invoke()}'"
            }
            5 -> {
                val token = p1 as N0.J_2
                token.a.a
            }
            6 -> {
                val mr = p1 as MatchResult
                mr.a().get(1) to mr.a().get(2)
            }
            7 -> {
                val jsonBuilder = p1 as JsonBuilder
                jsonBuilder.c = true
                Unit
            }
            8 -> Unit
            9 -> {
                val descriptorBuilder = p1 as ClassSerialDescriptorBuilder
                // Cases 9, 10 and 11 differ only in the element name and in the value passed after
                // it, and each returns Unit.
                descriptorBuilder.a(
                    "days",
                    Sh.M_2.b,
                    emptyList(),
                    false,
                )
                Unit
            }
            10 -> {
                val descriptorBuilder = p1 as ClassSerialDescriptorBuilder
                descriptorBuilder.a(
                    "months",
                    Sh.M_2.b,
                    emptyList(),
                    false,
                )
                Unit
            }
            11 -> {
                val descriptorBuilder = p1 as ClassSerialDescriptorBuilder
                descriptorBuilder.a(
                    "nanoseconds",
                    Sh.V_2.b,
                    emptyList(),
                    false,
                )
                Unit
            }
            // The current value is read once, and nothing is collected or subscribed.
            12 -> (p1 as StateFlow<*>).value
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> true
            17 -> Unit
            18 -> Unit
            19 -> true
            20 -> p1
            21 -> {
                val scope = p1 as RichTextScope
                // The formatters are passed in this order: one-based numbers with a dot, letters
                // with a dot, one-based numbers with a parenthesis, then letters with a
                // parenthesis.
                val formatters = arrayOf<Function1<*, *>>(
                    LambdaDispatch(23),
                    LambdaDispatch(24),
                    LambdaDispatch(25),
                    LambdaDispatch(26),
                )
                OrderedMarkers(H4.j(-373393724, MultiCaseLambda(2, scope, formatters), true))
            }
            22 -> {
                val scope = p1 as RichTextScope
                // The four marker glyphs go to the unordered markers in the order listed.
                UnorderedMarkers(H4.j(15273025, ScreenLambda(20, scope, arrayOf("•", "◦", "▸", "▹")), true))
            }
            // Indexes are zero-based, so 0 gives "1." and 9 gives "10.".
            23 -> "${(p1 as Int) + 1}."
            24 -> {
                val idx = p1 as Int
                val letterIdx = idx
                // Letters wrap every 26 indexes, so 0 gives "a.", 25 gives "z." and 27 gives "b.";
                // a negative index gives "0.".
                if (letterIdx >= 0) {
                    val c = ('a' + (letterIdx % 26)).toString() + "."
                    c
                } else {
                    "0."
                }
            }
            25 -> "${(p1 as Int) + 1})"
            26 -> {
                val idx = p1 as Int
                val letterIdx = idx
                // This wraps the same way as case 24 but ends in a closing parenthesis, so 2 gives
                // "c)"; a negative index still gives "0.".
                if (letterIdx >= 0) {
                    val c = ('a' + (letterIdx % 26)).toString() + ")"
                    c
                } else {
                    "0."
                }
            }
            27 -> {
                val marker = p1 as Measurable
                marker.B(L5.b_2.b(0, 0, 15))
            }
            28 -> Unit
            else -> {
                // Any caseId not matched above, including every value over 28, lands here and
                // expects a DpSize.
                val pair = p1 as DpSize
                val x = DpSize.b(pair.a)
                val y = DpSize.a(pair.a)
                x * y
            }
        }
    }
}
