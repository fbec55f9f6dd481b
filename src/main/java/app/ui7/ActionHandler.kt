/*
 * One function type serves several unrelated one-argument callbacks. kind picks the branch, slot0
 * and slot1 hold what that branch captured, and p1 is the call's argument. Each branch casts these
 * to the types it expects, so slots of other types throw ClassCastException when the handler is
 * invoked. Kind 0 builds a kind 1 handler that draws, and kind 6 moves one value toward another on
 * each call. The other kinds pass their argument to captured callbacks or states. Kind 0 returns
 * what scope.a returns; every other kind returns Unit.
 */
package app.ui7

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import app.chat4.B2_2
import app.chat4.C1_2
import app.chat4.f2_2
import app.chat4.z2_2
import app.ui6.a
import R4.x
import R4.a
import R4.f
import R4.getLayoutDirection
import T4.a
import h5.Z0
import z1.a
import z1.c
import z1.d
import z1.e
import z4.f
import z4.g

class ActionHandler(val kind: Int, val slot0: Any?, val slot1: Any?) : (Any?) -> Any? {
            @Suppress("UNCHECKED_CAST")
            override fun invoke(p1: Any?): Any? = when (kind) {
                0 -> {
                    val scope = p1 as CacheDrawScope
                    val size = scope.x.f()
                    val layoutDirection = scope.x.getLayoutDirection()
                    val outline = (slot0 as Shape).createOutline(size, layoutDirection, scope)
                    // The outline is created here from the shape, using this scope's size and
                    // layout direction. It is then captured by the kind 1 handler, which draws it
                    // with the ColorProducer from slot1.
                    scope.a(H3.h0_2(ActionHandler(1, outline, slot1), 3))
                }
                1 -> {
                    val drawScope = p1 as DrawScope
                    // The color is read on each call, not when the handler is built.
                    val color = (slot1 as ColorProducer).a()
                    U4.F_2.p(drawScope, slot0 as Outline, color)
                    Unit
                }
                2 -> {
                    (slot0 as (R.n_2, String) -> Any?).invoke(slot1 as R.n_2, p1 as String)
                    Unit
                }
                3 -> {
                    val media = p1 as M1.j
                    // Entries whose a is null are dropped, so the index refers to the filtered
                    // list. A media value missing from that list is passed on as -1.
                    val mediaList = (slot0 as List<B2_2>).mapNotNull { it.a }
                    (slot1 as (List<M1.j>, Int) -> Any?).invoke(mediaList, mediaList.indexOf(media))
                    Unit
                }
                4 -> {
                    (slot0 as (C1_2) -> Any?).invoke(C1_2(slot1 as f2_2, p1 as z2_2))
                    Unit
                }
                5 -> {
                    val scope = p1 as LazyListScope
                    // slot1 is called once per item, in iteration order, with the same
                    // LazyListScope; an empty list makes no calls.
                    for (item in (slot0 as Iterable<x.n_2>)) {
                        (slot1 as (LazyListScope, x.n_2) -> Any?).invoke(scope, item)
                    }
                    Unit
                }
                6 -> {
                    val currentFrame = p1 as Long
                    val lastFrame = slot0 as kotlin.jvm.internal.Ref.LongRef
                    // The first call only records its time, so catching up starts on the next
                    // call. The stored value is only ever compared against zero.
                    if (lastFrame.element == 0L) {
                        lastFrame.element = currentFrame
                    } else {
                        val controller = slot1 as z1.d_2
                        if (controller.d.value) {
                            val primaryProgress = controller.a
                            val bufferProgress = controller.c
                            val smoothOffset = controller.e
                            // Once a's value reaches c's, the flag in d is cleared and the offset
                            // is reset to 0. Later calls then do nothing until the flag is set
                            // again.
                            if (primaryProgress.f() >= bufferProgress.f()) {
                                controller.d.value = false
                                smoothOffset.g(0.0f)
                            } else {
                                // The further behind, the faster the progress catches up.
                                val ratio = Math.min(1.0, Math.max(0, bufferProgress.f() - primaryProgress.f()) / 50.0)
                                // Each call adds (ratio² × 49 + 1) / 60 to the offset, where ratio
                                // is the gap divided by 50, capped at 1. A gap of 25 gives ratio
                                // 0.5 and a step of 13.25 / 60 ≈ 0.22. A gap of 50 or more gives
                                // 50 / 60 ≈ 0.83, and a gap of 1 gives about 0.017.
                                smoothOffset.g(smoothOffset.f() + ((ratio * ratio * 49.0 + 1.0) * 0.016666666666666666).toFloat())
                                // Whole units of offset are moved into a one at a time, and the
                                // loop stops as soon as a reaches c.
                                while (smoothOffset.f() >= 1.0f && primaryProgress.f() < bufferProgress.f()) {
                                    primaryProgress.g(primaryProgress.f() + 1)
                                    smoothOffset.g(smoothOffset.f() - 1.0f)
                                }
                                lastFrame.element = currentFrame
                            }
                        }
                    }
                    Unit
                }
                7 -> {
                    val result = p1 as Map<String, Any?>
                    val pendingResult = slot0 as U0.m_2?
                    if (pendingResult != null) {
                        // The callback runs only if every name derived from pendingResult.a is
                        // among the result keys. A null pendingResult or a missing name makes no
                        // call. If that name list is empty, any result passes.
                        val requiredPermNames = K8.g_2.L(pendingResult.a)
                        val grantedPermNames = result.keys.toList()
                        if (grantedPermNames.containsAll(requiredPermNames)) {
                            // This is true only if every value is true, and a non-Boolean value
                            // throws here.
                            val allGranted = result.values.all { it as Boolean }
                            (slot1 as (U0.j) -> Any?).invoke(U0.j(allGranted, pendingResult))
                        }
                    }
                    Unit
                }
                8 -> {
                    // The new value goes to slot0's b.a first, then to the slot1 callback.
                    val checked = p1 as Boolean
                    (slot0 as x2.b_2).b.a(checked)
                    (slot1 as (Boolean) -> Any?).invoke(checked)
                    Unit
                }
                9 -> {
                    val check = p1 as Boolean
                    (slot0 as MutableState<Boolean>).value = check
                    // Turning the flag off also resets the float state to 0; turning it on leaves
                    // the float unchanged.
                    if (!check) (slot1 as MutableFloatState).g(0.0f)
                    Unit
                }
                else -> {
                    // The x coordinate is read from the upper 32 bits of the offset and divided by
                    // the int in the upper 32 bits of size.Z0, then clamped to 0..1. For example,
                    // x = 150 over 300 gives 0.5, and x = -10 gives 0.
                    val point = p1 as Offset
                    val size = slot1 as LayoutCoordinates
                    (slot0 as (Float) -> Any?).invoke(
                        (Float.fromBits((point.a shr 32).toInt()) / (size.Z0 shr 32).toInt()).coerceIn(0.0f, 1.0f)
                    )
                    Unit
                }
            }
        }
