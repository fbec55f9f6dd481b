/*
 * Implements a three-argument function whose body is chosen by kind: target and argument are
 * captured at construction, while p1 to p3 arrive with each call, and every value is cast to the
 * type its branch expects. Kinds 0 to 2 run side effects and return Unit, and any other kind
 * measures a child inside padding and returns the layout result.
 */
package app.dispatch2

import android.graphics.Typeface
import android.text.Spannable
import fonts.FamilyResolver
import fonts.ImmutableFont
import fonts.Weight
import fontstate.FontTracker
import insets.PaddingMath
import insets.PaddingSource
import layout.Child
import layout.SizingScope
import locks.MessageClaim
import locks.MessageSource
import paragraphs.ParagraphHost
import paragraphs.ParagraphMetrics
import app.ui.common.TextLayoutBlock
import spans.TypefaceOverrideSpan
import textstyle.SpanAttributes
import tracking.VisibilityFlag
import units.Bounds
import units.BoundsMath
import units.Direction
import kotlin.coroutines.CoroutineContext

/**
 * Three-argument function whose body is selected by [kind].
 *
 * Stored values (`target`, `argument`) are passed as Object and cast as needed.
 */
@Suppress("UNCHECKED_CAST")
class SwitchableFunction3(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (kind) {
            // The visibility flag is updated before the settle callback receives the two screen
            // states.
            0 -> {
                val isVisible = p3 as Boolean
                val onSettled = argument as Function2<Any?, Any?, Any?>
                (target as VisibilityFlag).update(isVisible)
                onSettled(p1 as ScreenState, p2 as ScreenState)
                Unit
            }
            // The error and context arguments are cast but not otherwise used; the claim's owner
            // is stored on the source and then released on it.
            1 -> {
                val localErr = p1 as Throwable
                @Suppress("UNUSED_VARIABLE")
                val unit = p2 as Unit
                val ctx = p3 as CoroutineContext
                MessageSource.ownerUpdater.set(target as MessageSource, (argument as MessageClaim).owner)
                (target as MessageSource).release((argument as MessageClaim).owner)
                Unit
            }
            2 -> {
                val request = p1 as SpanAttributes
                val start = p2 as Int
                val end = p3 as Int
                // Missing weight, style or synthesis values fall back to defaults before the
                // family is resolved. The typeface override then covers start to end with
                // exclusive bounds, so text inserted at either edge does not take it on.
                val typeface =
                    (argument as ParagraphHost).intrinsics.let { em ->
                        em as ParagraphMetrics
                        val fallbackRequest =
                            (em.resolver as FamilyResolver).resolve(
                                request.family,
                                request.weight ?: Weight.DEFAULT,
                                request.style?.value ?: 0,
                                request.synthesis?.value ?: 65535,
                            )
                        // A font that is not immutable gets a FontTracker chained to the previous
                        // tracker and stored on the metrics, and that tracker's current typeface
                        // is used. An immutable font supplies its typeface directly.
                        if (fallbackRequest !is ImmutableFont) {
                            val tracker = FontTracker(fallbackRequest, em.tracker)
                            em.tracker = tracker
                            tracker.current()
                        } else {
                            fallbackRequest.value as Typeface
                        }
                    }
                (target as Spannable).setSpan(
                    TypefaceOverrideSpan(typeface),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                Unit
            }
            else -> {
                val cc = p1 as SizingScope
                val innerConstraints = p2 as Child
                val sg = p3 as Bounds
                val block = (target as Function0<PaddingSource>).invoke()

                // Start and end padding depend on the layout direction, and all four paddings are
                // converted to pixels through the sizing scope.
                val mw = cc.toPx(PaddingMath.start(block, argument as Direction))
                val mh = cc.toPx(PaddingMath.end(block, argument as Direction))
                val aboveBaseline = cc.toPx(block.topPadding())
                val belowBaseline = cc.toPx(block.bottomPadding())
                // The child is measured with bounds shrunk by the total padding on each axis; for
                // example, start 8 px and end 4 px take 12 px off the width.
                val inner = innerConstraints.measure(BoundsMath.offset(-(mw + mh), -(aboveBaseline + belowBaseline), sg.value))
                // The reported size adds the padding back, and the child is placed at the start
                // and top padding offsets.
                val h = inner.width + mw + mh
                val w = inner.height + aboveBaseline + belowBaseline
                cc.layout(
                    h, w, emptyMap(),
                    TextLayoutBlock(mw, aboveBaseline, 0, inner),
                )
            }
        }
}
