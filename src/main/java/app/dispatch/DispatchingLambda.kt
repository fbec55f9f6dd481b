/*
 * Packs many unrelated callbacks into one function object: the tag picks a branch, up to four
 * captured values are stored untyped, and invoke casts each capture back to the type its branch
 * needs. Branches format a chart point label, fill lazy lists, step frame-driven animations, track
 * scroll deltas, sum laid-out line sizes, register a result launcher, forward to UI helper
 * functions, close a resource, or apply response updates to a message. A capture of the wrong type
 * for the chosen tag fails only when invoke runs, with a ClassCastException.
 */
package app.dispatch

import I3.z0_2
import O3.D0_2
import O3.L0_2
import O3.M0_2
import O3.t1_2
import O3.v1_2
import O3.y0
import W3.t0_2
import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chat4.AnimatedContentState
import app.chat4.AnimationState
import app.chat4.ChatResponseHandler
import app.chat4.MessageUpdate as MessageWrapper
import app.chat4.ResponseKind
import app.chat4.withModelResponse
import app.chat4.withSearchResults
import app.content.ContentState
import app.content.IndexedAccessor
import app.content.ItemVisibilityState
import app.core.ListContentLambda
import app.grok.util2.GrokHelpers
import app.conversation2.X_2
import app.conversation2.q0
import chat.QueryMetaData
import conversation.adapter.ResponseParser
import pellevo.AddResponseResponse
import pellevo.Response
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import io.intercom.android.sdk.ui.component.MediaPickerButtonCTAStyle
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
import java.text.NumberFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.toKotlinInstant
import n4.U_2
import ui.compose.host.U0_2
import runtime.getValue
import kotlinx.coroutines.CoroutineScope

/**
 * Function object whose behaviour is selected by [tag]; the four captured values
 * are interpreted differently by each branch.
 */
@OptIn(ExperimentalTime::class)
class DispatchingLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val tag: Int
) : (Any?) -> Any? {

    /**
     * Builds the tag 6 variant, storing sizes, counter, items and the grid layout info in the
     * slots that tag 6 reads them from.
     */
    constructor(sizes: ArrayList<*>?, counter: Ref.IntRef, items: List<*>, itemIndex: Int, state: LazyGridLayoutInfo) :
        this(sizes, counter, items, state, 6)

    /**
     * Casts arg and the captures for each tag, so any value that does not match the type its
     * branch expects throws ClassCastException. Branches that only cause side effects return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        return when (tag) {
            0 -> {
                val point = arg as rd.d_2
                val entry = point.a
                // Rounds the point's x value to the nearest index, so 2.6 selects entry 3.
                val position = entry.a.roundToInt()
                val timestamps = first as ArrayList<*>
                val index = timestamps.size - 1
                // Clamps the index into 0..lastIndex. For an empty list the upper bound becomes 0
                // instead of -1, so coerceIn never gets an inverted range.
                val timestamp = ig.g_2.S0(position.coerceIn(0, if (index < 0) 0 else index), timestamps) as Long?
                val formatted1 = (second as NumberFormat).format(entry.b)
                // Converts the epoch-millisecond timestamp into the captured zone before
                // formatting, so the label shows the time as it reads in that zone.
                val formatted2 = if (timestamp != null) {
                    val time = Instant.ofEpochMilli(timestamp).atZone(fourth as ZoneId)
                    (third as DateTimeFormatter).format(time)
                } else {
                    null
                }
                // Joins the value and the time with a bullet when a timestamp was found; otherwise
                // the label is only the formatted value.
                if (formatted2 != null) formatted1 + " • " + formatted2 else formatted1
            }
            1 -> {
                val listScope = arg as LazyListScope
                val visibilityState = third as ItemVisibilityState
                val onItemVisible = second as Function1<*, *>
                val header = ScreenLambda(1, onItemVisible, visibilityState)
                // The header block is added before any media on every call.
                LazyListScope.a(listScope, "header-items", H4.j(-1549069627, header, true), 2)
                // Media are added only when the first capture is a ContentState with at least one
                // item; a null, non-ContentState or empty capture leaves just the header.
                val content = first as? ContentState
                if (content != null) {
                    if (content.items.isNotEmpty()) {
                        val media = ComposeContentLambda(content, fourth as Od.v_2, onItemVisible, 1)
                        LazyListScope.a(listScope, "media-items", H4.j(-2052416208, media, true), 2)
                    }
                }
                Unit
            }
            2 -> {
                val lazyScope = arg as LazyListScope
                val keyFactory = DispatchFunction(15)
                val content = first as List<*>
                val size = content.size
                val key = SwitchFunction(4, keyFactory, content)
                val contentType = IndexedAccessor(1, content)
                val onItemEvent = third as Function1<*, *>
                val onItemSecondaryEvent = fourth as Function1<*, *>
                val selectedId = second as String
                val itemContent = ListContentLambda(content, selectedId, onItemEvent, onItemSecondaryEvent, 1)
                (lazyScope as LazyListScope).s(size, key, contentType, H4.j(802480018, itemContent, true))
                Unit
            }
            3 -> {
                // Advances every running animation to the current frame time.
                val frameTime = arg as Long
                // When the captured state holds a play-time override, its value replaces the frame
                // time as the clock for elapsed time.
                val playTimeState = (first as MutableState).getValue() as State?
                val baseTime = if (playTimeState != null) (playTimeState.getValue() as Number).toLong() else frameTime
                val animationState = second as I3.P
                val startFrame = animationState.c
                val animations = animationState.a
                val tempo = third as Ref.FloatRef
                val scope = fourth as CoroutineScope

                // Restarts the timeline when no start frame is recorded yet (Long.MIN_VALUE) or
                // when z0_2.h for the scope's context differs from the cached tempo. The start
                // becomes this frame, and every item is flagged to re-anchor its own start.
                if (startFrame == Long.MIN_VALUE || tempo.element != z0_2.h(scope.getCoroutineContext())) {
                    animationState.c = frameTime
                    val items = animations.x
                    val length = animations.Z
                    for (i in 0 until length) {
                        (items[i] as I3.M_2).H0 = true
                    }
                    tempo.element = z0_2.h(scope.getCoroutineContext())
                }

                val currentTempo = tempo.element
                // A tempo of zero cannot divide elapsed time, so every item is set straight to its
                // F0.c value and flagged for restart.
                if (currentTempo == 0.0f) {
                    val items = animations.x
                    val length = animations.Z
                    for (i in 0 until length) {
                        val animatedItem = items[i] as I3.M_2
                        animatedItem.E0.setValue(animatedItem.F0.c)
                        animatedItem.H0 = true
                    }
                } else {
                    // Scales elapsed time by the tempo: 1000 ms since the start at tempo 2.0 gives
                    // a play time of 500.
                    val playTime = ((baseTime - animationState.c) / currentTempo).toLong()
                    val items = animations.x
                    val length = animations.Z
                    var animationEnded = true

                    for (i in 0 until length) {
                        val animatedItem = items[i] as I3.M_2
                        // Items whose G0 is already true are skipped and keep their last value.
                        if (!animatedItem.G0) {
                            animatedItem.J0.b.setValue(false)
                            // An item flagged by a restart takes the current play time as its own
                            // start, so its elapsed time begins at zero.
                            if (animatedItem.H0) {
                                animatedItem.H0 = false
                                animatedItem.I0 = playTime
                            }
                            val elapsed = playTime - animatedItem.I0
                            animatedItem.E0.setValue(animatedItem.F0.f(elapsed))
                            // G0 is recomputed from the elapsed time; once it is true, later
                            // frames stop updating this item.
                            animatedItem.G0 = animatedItem.F0.e(elapsed)
                        }
                        if (!animatedItem.G0) {
                            animationEnded = false
                        }
                    }
                    // Stays true while at least one item is unfinished; an empty list sets it to
                    // false.
                    animationState.d.setValue(!animationEnded)
                }
                Unit
            }
            4 -> {
                val animationFrame = arg as I3.m_2
                val value = (animationFrame.e.getValue() as Number).toFloat()
                val lastValue = first as Ref.FloatRef
                // Measures the change since the previous frame and passes it to the t1_2 capture,
                // whose return value is compared below.
                val term = value - lastValue.element
                val newTerm = (second as t1_2).a(term)
                // Stores the current value so the next frame measures only its own increment.
                lastValue.element = (animationFrame.e.getValue() as Number).toFloat()
                (third as Ref.FloatRef).element = (animationFrame.a.b.invoke(animationFrame.f) as Number).toFloat()
                // Calls animationFrame.a() when the returned value differs from the delta by more
                // than half a unit. For example, a delta of 10 with a result of 9.2 differs by 0.8
                // and triggers it.
                if (abs(term - newTerm) > 0.5f) {
                    animationFrame.a()
                }
                Unit
            }
            5 -> {
                val animationFrame = arg as I3.m_2
                val value = (animationFrame.e.getValue() as Number).toFloat()
                val lastValue = first as Ref.FloatRef
                val delta = value - lastValue.element
                // A delta that y0.a accepts skips this step; any other delta goes to the L0_2
                // capture together with the scroll scope.
                if (!y0.a(delta)) {
                    val scrollScope = third as v1_2
                    // If y0.a does not accept what remains after that call, animationFrame.a()
                    // runs and the branch returns before updating lastValue or checking the
                    // predicate.
                    if (!y0.a(delta - (second as L0_2).c(scrollScope, delta))) {
                        animationFrame.a()
                        return Unit
                    }
                    // Adds the delta that was handed on, so lastValue follows the animated value.
                    lastValue.element += delta
                }
                // A true result from the D0_2 capture for the accumulated value also calls
                // animationFrame.a().
                if ((fourth as D0_2).invoke(lastValue.element) as Boolean) {
                    animationFrame.a()
                }
                Unit
            }
            6 -> {
                val layout = arg as t0_2
                val count = layout.e()
                var sum = 0
                for (i in 0 until count) {
                    // Each packed Long holds two 32-bit halves. A vertical grid reads the low half
                    // and any other orientation reads the high half, so 0x0000000A00000014 yields
                    // 20 vertically and 10 otherwise.
                    val r = if ((fourth as LazyGridLayoutInfo).r == M0_2.Vertical) layout.f(i) and 0xFFFFFFFFL else layout.f(i) shr 32
                    sum += r.toInt()
                }

                val sizes = first as ArrayList<Int>?
                sizes?.add(sum)

                val counter = second as Ref.IntRef
                // The counter rises by one per call until it equals the item count, then stays
                // there.
                if (counter.element != (third as List<*>).size) {
                    counter.element++
                }
                Unit
            }
            7 -> {
                val effectScope = arg as z4.L_2
                val holder = first as c4.t0_2
                // Registration happens only when holder.b() is true; the X_2 result is returned in
                // either case.
                if (holder.b()) {
                    val launcherRef = Ref.ObjectRef<Any?>()
                    val callback = A1.d_2(holder.d, holder.v, launcherRef, 14)
                    val launcherHolder = second as D5.B_2
                    val registry = launcherHolder.a
                    registry.c(third as D5.A_2, fourth as D5.n_2, callback, holder.w)
                    // The new launcher is stored in three places: the launcher holder's reference,
                    // the ref handed to the callback, and holder.e.
                    val launcher = D5.H_2(launcherHolder, registry)
                    launcherHolder.b.set(launcher)
                    launcherRef.element = launcher
                    holder.e = launcher
                }
                X_2()
            }
            8 -> {
                val result = arg as I2.a_2
                val uri = third as String
                // Forwards the captured callback, context, uri string and state to the camera
                // input helper, with the incoming result last.
                CameraInputButtonKt.g(first as Function1<*, *>, second as Context, uri, fourth as MutableState, result)
            }
            9 -> {
                val screenScope = arg as l7.z_2
                val components = second as List<*>
                val navigateToRoute = third as l7.B_2
                HelpCenterScreenKt.c(first as HelpCenterViewModel, components, navigateToRoute, fourth as Context, screenScope)
            }
            10 -> {
                val componentContent = arg as q0
                val onAnswer = second as Function1<*, *>
                val colors = third as U0_2
                QuestionComponentKt.c(first as QuestionState, onAnswer, colors, fourth as S4.n_2, componentContent)
            }
            11 -> {
                // Each choice string is passed last, after the four captures, to the single-choice
                // helper.
                val choice = arg as String
                val selectionState = second as MutableState
                val onAnswer = third as Function1<*, *>
                SingleChoiceQuestionKt.b(first as S4.n_2, selectionState, onAnswer, fourth as String, choice)
            }
            12 -> {
                val selection = arg as List<*>
                val onResult = second as Function1<*, *>
                val launcher = third as G2.p_2
                MediaPickerButtonKt.a(first as CoroutineScope, onResult, launcher, fourth as MediaPickerButtonCTAStyle, selection)
            }
            13 -> {
                val closable = arg as f4.g_2
                (first as Function0<*>).invoke()
                val shouldClose = second as Function0<*>?
                if (shouldClose == null || shouldClose.invoke() as Boolean) {
                    closable.close()
                }
                (third as n4.K_2).w(fourth as U_2)
                Unit
            }
            14 -> {
                val entry = arg as l7.i_2
                (first as Ref.BooleanRef).element = true
                (second as o7.g_2).a(third as l7.x_2, fourth as Bundle, entry, emptyList<Any?>())
                Unit
            }
            15 -> {
                // Moved to app.chat4.withModelResponse (ResponseUpdates).
                (arg as MessageWrapper).withModelResponse(first as AddResponseResponse, second as Response, third as QueryMetaData, fourth as ChatResponseHandler)
            }
            else -> {
                // Moved to app.chat4.withSearchResults (ResponseUpdates).
                (arg as MessageWrapper).withSearchResults(first as AddResponseResponse, second as QueryMetaData, third as AnimatedContentState?, fourth as ChatResponseHandler)
            }
        }
    }
}
