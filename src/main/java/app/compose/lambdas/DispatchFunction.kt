/*
 * Packs many small callbacks into one Function1 class: the integer kind selects a branch, and the
 * held values first and second supply what that branch needs next to the single call argument.
 * Each branch casts its inputs to fixed types, so an instance works only with the argument type
 * its kind expects. The branches cover canvas drawing, layout placement, edit-command logging,
 * media saving, lazy-list building, scroll and gesture handling, feedback sending and editor-state
 * setup. Kinds 3, 4, 7, 11, 20, 21 and 26 and the fallback return a computed value, kind 22
 * returns null, and the others return Unit.
 */
package app.compose.lambdas

import O3.M0_2
import actionrows.ActionRowContent
import ai.x.grom.image.video.GrokGeneratedVideoDownloadService
import android.os.Parcel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import contenttypes.ContentTypeSelector
import customization.Customization
import customization.CustomizationConfig
import customization.CustomizationMode
import customization.CustomizationOptions
import editor.EditorState
import editor.EditorViewModel
import feedback.FeedbackViewModel
import feedback.SendFeedbackTask
import footers.FooterLambdas
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import keys.ItemKey
import keyselectors.KeySelector
import app.compose.ui.LatexDrawable
import listitems.ListItemContent
import lists.ItemListState
import app.models.MediaContent
import media.MediaId
import places.ActionRow
import places.DetailRow
import places.DetailSection
import places.DetailSections
import places.TextRow
import textrows.TextRowContent
import util.MediaSaver

/**
 * Dispatches a call on kind and the two held values.
 */
@Suppress("UNCHECKED_CAST")
class DispatchFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 19 and stores the function as first and the state as second; the Int parameter is
     * not read.
     */
    constructor(function: Function1<*, *>?, unused: Int, state: U3.u_2) : this(19, function, state)

    override fun invoke(type: Any?): Any? = when (kind) {
        0 -> {
            val density = type as DrawScope
            // Points the graphics object in first at a canvas taken from this draw scope, and
            // rebuilds its g helper around the same canvas, before anything is drawn.
            val canvas = U4.c_2.a(density.q0().i())
            val graphics = first as fj.a_2
            graphics.c = canvas
            graphics.g = hj.a_2(null, canvas)
            val drawable = (second as LatexRenderState).drawable.value as LatexDrawable?
            if (drawable != null) {
                // The value from d() is handed back to h() and the value read by b() is passed
                // back to f() after the draw. The scale and color set for the formula therefore do
                // not carry over to later users of the same graphics object.
                val save = graphics.d()
                val offset = graphics.b()
                val scale = drawable.scale
                val size = scale.toDouble()
                graphics.e(size, size)
                val mask = drawable.color
                if (mask != null) graphics.f(mask) else graphics.f(LatexDrawable.DEFAULT_COLOR)
                val bounds = drawable.insets
                val side = drawable.root
                // Insets are divided by scale because the canvas is already scaled; with scale 2
                // and an inset of 10 the formula is drawn at 5 scaled units, which is 10 on
                // screen.
                side.draw(graphics, bounds.b / scale, bounds.a / scale + side.shift)
                graphics.h(save)
                graphics.f(offset)
            }
            Unit
        }
        1 -> {
            val layer = C1.t_2(second as C1.v_2, 0)
            PlacementScope.s(type as PlacementScope, first as Placeable, 0L, layer, 2)
            Unit
        }
        2 -> {
            // Keeps the low 32 bits of the packed value as the height in pixels, converts it to Dp
            // through the density in first and hands the Dp to the callback in second.
            val height = ((type as L5.l).a and 0xffffffffL).toInt()
            (second as Function1<Any?, Any?>).invoke(Dp((first as Density).Y(height)))
            Unit
        }
        3 -> {
            val state = type as D5.h_2
            // The command identical to first is marked with " > " and the others get three spaces,
            // so in a printed list of commands the current one stands out while all lines stay
            // aligned.
            val marker = if ((first as D5.h_2?) === state) " > " else "   "
            val description = when (val command = state) {
                is D5.a_2 -> "CommitTextCommand(text.length=${command.a.Y.length}, newCursorPosition=${command.b})"
                is D5.y -> "SetComposingTextCommand(text.length=${command.a.Y.length}, newCursorPosition=${command.b})"
                is D5.x_2 -> command.toString()
                is D5.f_2 -> command.toString()
                is D5.g_2 -> command.toString()
                is D5.z_2 -> command.toString()
                is D5.k_2 -> "FinishComposingTextCommand()"
                is D5.e_2 -> "DeleteAllCommand()"
                else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
            }
            marker + description
        }
        4 -> {
            val url = type as File
            val context = first as GrokGeneratedVideoDownloadService
            val destination = second as String
            // Returns whatever MediaSaver.save gives for storing the file under the destination
            // string held in second.
            MediaSaver.save(context, destination, url)
        }
        5 -> {
            val index = (second as Fh.b_2).Y
            (first as Fh.c_2).g(index)
            Unit
        }
        6 -> {
            val scope = type as LazyListScope
            for (layout in (first as DetailSections).sections as List<DetailSection>) {
                val header = layout.title
                if (header != null) {
                    // Each section adds an optional header item, then one item per row, and action
                    // rows also receive the callback in second. A row of any other type throws
                    // NoWhenBranchMatchedException. One footer item always ends the list, even
                    // with no sections.
                    LazyListScope.a(scope, null, H4.j(-1312742203, SectionHeader(header, 1), true), 3)
                }
                val rows = layout.rows
                if (rows != null) {
                    for (content in rows as List<DetailRow>) {
                        when (content) {
                            is ActionRow -> {
                                val row = ActionRowContent(second as Function2<*, *, *>, content, 1)
                                LazyListScope.a(scope, null, H4.j(811008643, row, true), 3)
                            }
                            is TextRow -> {
                                val row = TextRowContent(content, 2)
                                LazyListScope.a(scope, null, H4.j(1524154362, row, true), 3)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
            LazyListScope.a(scope, null, FooterLambdas.footer, 3)
            Unit
        }
        7 -> {
            val state = first as I3.P
            val item = second as I3.M_2
            // Hands the item to state.a and sets the flag in state.b to true, then returns a new
            // I3.S_2 built from the same state and item.
            state.a.b(item)
            state.b.value = true
            I3.S_2(0, state, item)
        }
        8 -> {
            val moved = type as Offset
            val source = first as y3.a_2
            // Combines the moved offset with the value held in source.a through U4.K_2.b, then
            // passes both the raw offset and the combined one to the callback in second.
            val gesture = U4.K_2.b(moved.a, (source.a.value as U4.K_2).a)
            (second as Function2<Any?, Any?, Any?>).invoke(moved, Offset(gesture))
            Unit
        }
        9 -> {
            (first as Q3.m_2).b(second as Q3.n_2)
            Unit
        }
        10 -> {
            val scope = type as n5.N_2
            scope.a()
            DrawScope.v0(scope, (first as U4.L_2).a, second as U4.s_2, 0f, null, 60)
            Unit
        }
        // Reads the next value from the parcel in first, using the class loader in second, which
        // may be null; the call argument is ignored.
        11 -> (first as Parcel).readValue(second as ClassLoader?)
        12 -> {
            val path = type as String
            val controller = first as FeedbackViewModel
            val entry = SendFeedbackTask(controller, path, null)
            // Launches a SendFeedbackTask for the path on the view model's scope and sets the
            // MutableState in second to false at once, without waiting for the task to finish.
            wh.K_2.p(controller.scope, null, null, entry, 3)
            (second as MutableState).value = false
            Unit
        }
        13 -> {
            ((first as rc.c_2).Y as B4.e_2).k(second as O3.f_2)
            Unit
        }
        14 -> {
            val layout = (type as O3.z_2).a
            val state = second as O3.h0_2
            // The delta is negated when state.o1 is set.
            val scrollDelta = if (state.o1) {
                Offset.h(layout, -1f)
            } else {
                Offset.h(layout, 1f)
            }
            // Picks the component of the packed offset along the scroll axis.
            val distance = Float.fromBits(
                (if (state.k1 == M0_2.Vertical) scrollDelta and 0xffffffffL else scrollDelta shr 32).toInt()
            )
            val scroller = first as u4.s4_2
            // Scroller variant 0 applies the distance directly; any other variant first passes it
            // through filter.q and then applies the result through v4.s_2.a.
            when (scroller.a) {
                0 -> (scroller.b as u4.t4_2).b(distance)
                else -> {
                    val filter = scroller.b as Z7.w_2
                    v4.s_2.a(filter.n as v4.s_2, filter.q(distance))
                }
            }
            Unit
        }
        15 -> {
            val deltas = type as O3.z_2
            // The sign is -1 when deltas.b is set and 1 otherwise. The axis argument is 1 when
            // state.d is Horizontal and 2 otherwise.
            val offsetValue = if (deltas.b) -1f else 1f
            val state = second as O3.y1_2
            val layout = if (state.d == M0_2.Horizontal) {
                Offset.a(0f, 1, deltas.a)
            } else {
                Offset.a(0f, 2, deltas.a)
            }
            val distance = Offset.h(layout, offsetValue)
            (first as O3.v1_2).a(1, distance)
            Unit
        }
        16 -> {
            val state = first as O3.v2_2
            val alpha = state.e
            // The pending amount is read and reset to zero before it is delivered, so a later call
            // does not pass the same amount again.
            state.e = 0f
            (second as Function1<Any?, Any?>).invoke(alpha)
            Unit
        }
        17 -> {
            val scope = type as PlacementScope
            val options = first as S3.H0_2
            val size = (options.P0.invoke(scope) as L5.j).a
            val placeable = second as Placeable
            if (options.Q0) {
                // The packed size holds the first coordinate in its high 32 bits and the second in
                // its low 32 bits; 0x0000000A_00000014 places at (10, 20). Q0 chooses the m
                // placement over r.
                PlacementScope.m(scope, placeable, (size shr 32).toInt(), (size and 0xffffffffL).toInt())
            } else {
                PlacementScope.r(scope, placeable, (size shr 32).toInt(), (size and 0xffffffffL).toInt(), null, 12)
            }
            Unit
        }
        18 -> {
            val media = type as MediaContent
            val id = MediaId(second as String)
            (first as Function2<Any?, Any?, Any?>).invoke(media, id)
            Unit
        }
        19 -> {
            val scope = type as W3.c0_2
            val block = first as Function1<Any?, Any?>?
            if (block != null) {
                val measureScope = scope as W3.t0_2
                val count = measureScope.e()
                // When first holds a block, f is called on every index from 0 up to the count,
                // then the block gets a new U3.w_2; a null block skips all of it.
                for (index in 0 until count) {
                    if ((second as U3.u_2).p == M0_2.Vertical) {
                        measureScope.f(index)
                    } else {
                        measureScope.f(index)
                    }
                }
                block.invoke(U3.w_2())
            }
            Unit
        }
        20 -> {
            val contentType = type as Int
            val entry = (first as V3.z_2).b(contentType)
            val spans = entry.b as List<*>
            val mappings = ArrayList<Pair<Int, Constraints>>(spans.size)
            val count = spans.size
            var index = entry.a
            var length = 0
            // Item indices count up from entry.a while the start position grows by each span's
            // width. Spans of 1 and 2 starting at item 4 give (4, a(0, 1)) and (5, a(1, 2)).
            for (position in 0 until count) {
                val size = (spans[position] as GridItemSpan).a.toInt()
                mappings.add(Pair(index, Constraints((second as V3.q).a(length, size))))
                index++
                length += size
            }
            mappings
        }
        21 -> {
            val contentType = type as Int
            val context = first as V3.q
            // Asks the context for the item count of this content type, then calls factory.s with
            // that count and the constraints from 0 to it, returning the result.
            val valuesCount = context.e.e(contentType)
            val factory = second as V3.p_2
            factory.s(contentType, 0, valuesCount, context.a(0, valuesCount), factory.E0)
        }
        22 -> {
            val canvas = type as F6.b_2
            val result = first as Vb.k_2
            val progress = Vb.k_2.d
            val beta = second as String
            // The canvas receives the shared progress value and the string from second, and then
            // result draws onto that same canvas.
            canvas.e(progress, beta)
            result.d(canvas, beta)
            null
        }
        23 -> {
            val canvas = first as W3.d_2
            // Both references are called and then cleared, so a repeated call finds null and does
            // nothing more.
            canvas.P0?.b()
            canvas.P0 = null
            val holder = second as W3.e_2
            holder.Y?.a0(Unit)
            holder.Y = null
            Unit
        }
        24 -> {
            // compareAndSet lets only the first call resume second with Unit; later calls see the
            // flag already true and skip it.
            if ((first as AtomicBoolean).compareAndSet(false, true)) {
                (second as yh.j).r(Unit)
            }
            Unit
        }
        25 -> {
            val scope = type as LazyListScope
            val messages = (first as ItemListState).items
            val keySelector = KeySelector(3)
            val size = messages.size
            // Keys, content types and item content are all built from the same items list, so for
            // any index they describe the same item.
            val key = ItemKey(20, keySelector, messages)
            val contentType = ContentTypeSelector(12, messages)
            val content = ListItemContent(messages, 4, second as Function1<*, *>)
            (scope as LazyListScope).s(size, key, contentType, H4.j(802480018, content, true))
            Unit
        }
        26 -> {
            var response = type as EditorState?
            if (response == null) {
                val data = first as Customization?
                var existing: EditorState? = null
                if (data != null) {
                    existing = EditorState(false, data.name, data.description, data.config, data.options, false)
                }
                response = if (existing == null) {
                    val instructions = (second as EditorViewModel).defaults
                    EditorState(
                        true,
                        "",
                        "",
                        CustomizationConfig(C9.g_2.c0(instructions)),
                        CustomizationOptions(CustomizationMode.BASIC, true, true),
                        false
                    )
                } else {
                    existing
                }
            }
            zh.z_2.c(response)
        }
        27 -> {
            val value = type as D5.A_2
            // The callback fires only when the new value differs from first by equals, so
            // repeating the same value does nothing.
            if ((first as D5.A_2?) != value) {
                (second as Function1<Any?, Any?>).invoke(value)
            }
            Unit
        }
        28 -> {
            val scope = type as n5.N_2
            scope.a()
            val state = first as c4.t0_2
            // The fill is drawn only while at least one of the flags s and t is true.
            if (state.s.value as Boolean || state.t.value as Boolean) {
                DrawScope.P0(scope, second as U4.s_2, 0L, 0L, 0f, null, null, 0, 126)
            }
            Unit
        }
        else -> I3.S_2(2, first as MutableState, second as Q3.l)
    }
}
