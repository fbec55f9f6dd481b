/*
 * Dispatches on an integer kind to one of nineteen small actions and runs the chosen one each time
 * it is invoked with no arguments. The payload and target are untyped and are cast differently in
 * each branch. Most kinds pass a value derived from the payload to a one-argument callback held in
 * target and return Unit. Others build a gRPC error message, compute a magnifier Offset, write
 * Compose MutableState, start a SessionCoordinator, launch a sheet coroutine or unregister
 * accessibility listeners. A kind paired with the wrong argument types fails with
 * ClassCastException only when invoked, not when constructed.
 */
package app.ui5

import Ab.g_2
import C1.FocusStateHolder
import Id.SessionCoordinator
import M1.IdMasker
import R.ButtonHelpers
import R.ErrorState
import U0.LocalPhoto
import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.conversation2.e0_2
import com.squareup.wire.GrpcException
import ig.d_2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import q4.H0_2
import q4.n0_2
import q4.p0_2
import app.mapping.a_2
import app.chat4.R1_2
import app.chat4.f_2
import t1.Holder
import app.ui6.O1
import app.ui6.Z2_2
import app.ui6.b4_2
import app.ui6.c4_2
import app.ui6.u4_2
import app.ui7.i0_2
import app.ui7.l0_2
import y2.PlaybackController
import y2.PlayerHolder

/**
 * Nothing is checked at construction. A kind outside 0–18 runs the else branch, which expects two
 * MutableState<Boolean> values.
 */
class ActionRunner(val kind: Int, val payload: Any?, val target: Any?) : () -> Any? {
    /**
     * Keeps argument order (function, kind, payload) but stores the function as target, which is
     * where the callback branches look for it.
     */
    constructor(function: Function1<*, *>, kind: Int, payload: Any?) : this(kind, payload, function)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val controller = payload as PlaybackController
                // The flag is true exactly when the player's volume is nonzero, so an audible
                // player gives true and a silent one gives false. The same flag goes to setMuted
                // and then to the callback.
                val muted = (controller.playerHolder as PlayerHolder).player().volume != 0.0f
                controller.setMuted(muted)
                (target as (Any?) -> Any?).invoke(muted)
                return Unit
            }
            1 -> {
                (target as (Any?) -> Any?).invoke(payload)
                return Unit
            }
            2 -> {
                val throwable = payload as Exception
                val message = throwable.message
                val simpleName = throwable.javaClass.simpleName
                // A null target is allowed: status name and gRPC message then print as "null". A
                // non-null target that is not a GrpcException throws ClassCastException.
                val grpcException = target as GrpcException?
                val name = grpcException?.grpcStatus?.name
                val grpcMessage = grpcException?.grpcMessage
                // For example, an IOException("reset") with a null target yields "…: reset, error
                // type: IOException, grpc status: null, grpc message: null".
                return "GROK gRPC call error: $message, error type: $simpleName, grpc status: $name, grpc message: $grpcMessage"
            }
            3 -> {
                (target as (Any?) -> Any?).invoke(payload)
                return Unit
            }
            4 -> {
                // The size is read from the state on every call, so the result follows the latest
                // measured magnifier size.
                val magnifierSize = (target as MutableState<*>).value as IntSize
                val manager = payload as n0_2
                val selection = manager.i()
                if (selection != null) {
                    // The chosen handle decides which end of the selection is passed to p0_2.b.
                    // With no handle, no position is produced.
                    return when (manager.h()) {
                        null -> Offset.Unspecified
                        e0_2.SelectionStart -> p0_2.b(manager, magnifierSize, selection.a)
                        e0_2.SelectionEnd -> p0_2.b(manager, magnifierSize, selection.b)
                        // This branch allows only start and end handles, so a cursor handle is an
                        // error here rather than Unspecified.
                        e0_2.Cursor -> throw IllegalStateException("SelectionContainer does not support cursor")
                    }
                }
                return Offset.Unspecified
            }
            5 -> {
                val magnifierSize = (target as MutableState<*>).value as IntSize
                val manager = payload as H0_2
                val handlePosition = manager.j()
                if (handlePosition != null) {
                    val text = manager.n()
                    // A null or empty text yields Unspecified without computing layout.
                    if (text != null && text.Y.length != 0) {
                        val handle = manager.q.value as e0_2?
                        if (handle != null) {
                            val selection = manager.o().b
                            val rawOffset = when (handle) {
                                // The cursor shares the start offset, so a collapsed selection
                                // positions the magnifier the same way for both.
                                e0_2.Cursor, e0_2.SelectionStart -> selection.start
                                e0_2.SelectionEnd -> selection.end
                            }
                            val state = manager.d
                            if (state != null) {
                                val layoutResult = state.d()
                                if (layoutResult != null) {
                                    val state2 = manager.d
                                    if (state2 != null) {
                                        val untransformedText = state2.a.a
                                        if (untransformedText != null) {
                                            // Clamped so a mapped offset past the text end, or a
                                            // negative one, cannot index beyond the text when the
                                            // line is looked up.
                                            val transformedOffset = manager.b.E(rawOffset).coerceIn(0, untransformedText.Y.length)
                                            val handleX = layoutResult.d(handlePosition).x
                                            val textLayout = layoutResult.a
                                            val paragraph = textLayout.b
                                            val line = paragraph.d(transformedOffset)
                                            val lineLeft = textLayout.f(line)
                                            val lineRight = textLayout.g(line)
                                            // The x position is pinned between the line's two ends
                                            // in either order. For example, lineLeft 10, lineRight
                                            // 200 and handleX 250 give centerX 200.
                                            val centerX = handleX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                            // Unspecified once the handle is more than half the magnifier width past the line's ends
                                            if (magnifierSize == IntSize.Zero || !(abs(handleX - centerX) > magnifierSize.width / 2)) {
                                                val lineTop = paragraph.f(line)
                                                // Midpoint between the two paragraph values for the
                                                // line. For example, 100 and 140 give 120.
                                                // Continuing the x example, width 80 gives a half of
                                                // 40, and a distance of 50 exceeds it, so the result
                                                // is Unspecified. Integer division makes width 81
                                                // also give 40.
                                                val centerY = (paragraph.b(line) - lineTop) / 2 + lineTop
                                                return Offset(centerX, centerY)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Offset.Unspecified
            }
            6 -> {
                (payload as SessionCoordinator).start(target as Context)
                return Unit
            }
            7 -> {
                (target as MutableState<Any?>).value = null
                (payload as f_2).a(R1_2.a)
                return Unit
            }
            8 -> {
                val item = (payload as Holder).item
                (target as (Any?) -> Any?).invoke(item)
                return Unit
            }
            9 -> {
                val sheetState = payload as b4_2
                // The coroutine is launched only when the sheet state's check accepts
                // PartiallyExpanded.
                if ((sheetState.e.d as (Any?) -> Any?).invoke(c4_2.PartiallyExpanded) as Boolean) {
                    (target as CoroutineScope).launch(block = Z2_2(sheetState, null) as suspend CoroutineScope.() -> Unit)
                }
                // Returns true whether or not a coroutine was launched.
                return true
            }
            10 -> {
                val viewState = target as O1
                val current = viewState.a
                val key = payload as u4_2
                // Selecting the current key again does nothing. Only a different key sends the
                // update and calls c() on the optional viewState.c.
                if (key != current) {
                    d_2.y0(viewState.b, a_2(key, 12))
                    viewState.c?.c()
                }
                return Unit
            }
            11 -> {
                val state = target as MutableState<Boolean>
                state.value = false
                (payload as FocusStateHolder).update(false)
                return Unit
            }
            12 -> {
                val toggleObserver = payload as l0_2
                val manager = target as AccessibilityManager
                manager.removeAccessibilityStateChangeListener(toggleObserver)
                val touchExploringStateChangeListener = toggleObserver.E0
                if (touchExploringStateChangeListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchExploringStateChangeListener)
                }
                // The third listener is removed only on API 33 and above. Below that, F0 is
                // ignored.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = toggleObserver.F0
                    if (servicesListener != null) {
                        i0_2.b(manager, g_2.d(servicesListener))
                    }
                }
                return Unit
            }
            13 -> {
                (target as (Any?) -> Any?).invoke(payload)
                return Unit
            }
            14 -> {
                val label = (payload as ButtonHelpers).label
                (target as (Any?) -> Any?).invoke(label)
                return Unit
            }
            15 -> {
                val message = (payload as ErrorState).message
                (target as (Any?) -> Any?).invoke(message)
                return Unit
            }
            16 -> {
                val s = (payload as LocalPhoto).uri
                val idMasker = IdMasker(s)
                (target as (Any?) -> Any?).invoke(idMasker)
                return Unit
            }
            17 -> {
                (target as (Any?) -> Any?).invoke(payload)
                return Unit
            }
            18 -> {
                val state = target as MutableState<Boolean>
                // Toggles the flag, but it can turn on only with a non-empty list. For example,
                // false with [x] becomes true; false with [] stays false; true always becomes
                // false.
                state.value = !state.value && !(payload as ArrayList<*>).isEmpty()
                return Unit
            }
            else -> {
                (payload as MutableState<Boolean>).value = false
                (target as MutableState<Boolean>).value = true
                // The else branch clears the payload's flag before setting the target's, so the
                // two states end opposite: false and true.
                return Unit
            }
        }
    }
}
