/*
 * Selects one of many small callbacks by the integer kind fixed at construction, casting payload
 * and the invoke argument to whatever that branch expects. Several branches rebuild a
 * MessageUpdate through copyWith or extension helpers. Others drive Compose drawing, semantics or
 * graphics-layer scopes, write mutable state holders, or release surfaces. A payload or input of
 * the wrong type for the chosen kind throws at the cast. Any kind not listed, including negative
 * values, falls through to the last branch.
 */
package app.mapping

import S4.D_2
import S4.E_2
import U4.F_2
import U4.Q_2
import U4.l
import android.app.Dialog
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import app.conversation2.e1_2
import chat.ChatUiUtils
import effect.DisposableEffectResult
import R.ImageState
import app.imagine.ui2.ImagineTextFieldState
import java.util.LinkedHashSet
import kotlin.time.Duration
import kotlinx.coroutines.launch
import l5.J_2
import mask.ImageMaskState
import app.chat4.AnimatedContentState
import app.chat4.ErrorItem
import app.chat4.MessageUpdate
import app.chat4.PreviewMessage
import app.chat4.ResponseKind
import app.chat4.withCardAttachment
import app.chat4.withError
import app.chat4.withSurvey
import n5.N_2
import n5.n_2
import playback.PlaybackController
import chat.ImageMessageUpdater
import chat.QueryMetaData
import surface.ManagedTextureView
import surface.SurfaceEntry
import surface.SurfaceListener
import task.TaskRunner
import app.ui6.H2_2
import app.ui6.N1_2
import app.ui6.U3_2
import app.ui6.V3_2
import app.ui6.b3_2
import app.ui6.g6_2
import app.ui6.j0_2
import app.ui6.j2_2
import app.ui6.l0_2
import app.ui6.u4_2
import app.ui7.d0_2
import v5.z_2
import wh.S_2
import y4.A_2
import z4.p0_2
import z4.r0_2

/**
 * A single function object whose behavior is selected by [kind], applied to [payload].
 */
class ActionLambda(
    val payload: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val str = input as String
                // A null input throws at the cast to String before contains is reached.
                return (payload as LinkedHashSet<String>).contains(str)
            }
            1 -> {
                (payload as PlaybackController).setPlaying(true)
                // Playback is switched on before the result object is created, and a new
                // DisposableEffectResult is returned on every call.
                return DisposableEffectResult()
            }
            2 -> {
                // Moved to app.chat4.withError.
                return (input as MessageUpdate).withError(payload as ErrorItem?)
            }
            3 -> {
                val update2 = input as MessageUpdate
                val state1 = update2.animated
                // The payload may be null and is passed into a copy of the existing animated
                // state; when update2.animated is null, null is passed instead and no new state is
                // built.
                val metadata = payload as ChatUiUtils?
                return MessageUpdate.copyWith(
                    update2,
                    null,
                    if (state1 != null) AnimatedContentState.copyWith(
                        state1,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        0,
                        metadata,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        16744447
                    ) else null,
                    null,
                    null,
                    null,
                    59
                )
            }
            4 -> {
                val update3 = input as MessageUpdate
                // A null payload is accepted and handed to copyWith as the preview message.
                val previewMessage = payload as PreviewMessage?
                return MessageUpdate.copyWith(update3, previewMessage, null, null, null, null, 37)
            }
            5 -> {
                // Moved to app.chat4.withSurvey (ResponseUpdates).
                return (input as MessageUpdate).withSurvey(payload)
            }
            6 -> {
                // Moved to app.chat4.withCardAttachment (ResponseUpdates).
                return (input as MessageUpdate).withCardAttachment(payload as QueryMetaData?)
            }
            7 -> {
                val size = input as Offset
                val dimension = payload as l0_2
                val scope = dimension.V0()
                // launch returns at once without waiting for j0_2, and the coroutine runs in the
                // scope obtained from the payload's V0().
                scope.launch(block = j0_2(dimension, size, null))
                return Unit
            }
            8 -> {
                val receiver = input as SemanticsPropertyReceiver
                val pair = payload as Pair<*, *>
                // Only pair.first is read, and it must be a String or the cast fails.
                z_2.f(pair.first as String, receiver)
                return Unit
            }
            9 -> {
                // Intersects a bottom strip of the given height with the shape's outline.
                val scope = input as CacheDrawScope
                val title = payload as j2_2
                val fView = (title.b1.d() as Dp).x
                val value = scope.c() * fView
                val outline = l.a()
                val borderShape = title.a1
                // When title.a1 is null, a shape is built through V3_2.a from n_2.e's result;
                // otherwise a1 is used as it is.
                val effectiveShape = borderShape ?: V3_2.a(n_2.e(title, V3_2.a) as U3_2, A_2.d)
                F_2.k(outline, effectiveShape.createOutline_Pq9zytI(scope.x.f(), scope.x.getLayoutDirection(), scope))
                val inner = l.a()
                // The packed size keeps width in the high 32 bits and height in the low 32 bits.
                // With width 200, height 100 and value 6, the rect spans left 0, top 94, right
                // 200, bottom 100.
                val rect = T4.c_2(
                    0.0f,
                    Float.fromBits((scope.x.f() and 0xFFFFFFFFL).toInt()) - value,
                    Float.fromBits((scope.x.f() shr 32).toInt()),
                    Float.fromBits((scope.x.f() and 0xFFFFFFFFL).toInt())
                )
                Q_2.c(inner, rect)
                val result = l.a()
                // Both paths are filled before this call, which combines inner and outline into
                // the fresh path that e1_2 receives along with title.
                result.i(inner, outline, 1)
                return scope.a(e1_2(22, result, title))
            }
            10 -> {
                val scope = input as GraphicsLayerScope
                val animatable = payload as I3.e_2
                val charLimit = (animatable.d() as Number).toFloat()
                var numerator = b3_2.d(scope, charLimit)
                val denominator = b3_2.e(scope, charLimit)
                // This guards the division: a zero denominator gives 1.0 rather than Infinity or
                // NaN. For example, numerator 3 and denominator 6 give 0.5.
                val startAngle = if (denominator == 0.0f) 1.0f else numerator / denominator
                scope.l(startAngle)
                scope.r(b3_2.c)
                return Unit
            }
            11 -> {
                val dialog: Dialog = payload as H2_2
                dialog.show()
                // The dialog is shown before G2.f_2 is built, so it is already visible when the
                // result is returned.
                return G2.f_2(dialog, 11)
            }
            12 -> {
                val entry = input as N1_2
                // Uses equals, so a null payload matches only entries whose a is null.
                return entry.a == payload as u4_2?
            }
            13 -> {
                val provider = payload as g6_2
                // The provider's a is called anew on every invocation, and its result must be a
                // J_2.
                return provider.a.invoke() as J_2
            }
            14 -> {
                val update6 = input as MessageUpdate
                val state4 = payload as ImageMessageUpdater
                // Unlike kind 3, the input's previous animated state is discarded in favour of a
                // new IMAGE_RESPONSE state built from the payload's data and freshly resolved
                // source.
                return MessageUpdate.copyWith(
                    update6,
                    null,
                    AnimatedContentState(
                        null,
                        "",
                        null,
                        null,
                        null,
                        false,
                        ResponseKind.IMAGE_RESPONSE,
                        null,
                        null,
                        null,
                        null,
                        state4.data,
                        state4.source.resolve(),
                        emptyList(),
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        16762813
                    ),
                    null,
                    null,
                    null,
                    59
                )
            }
            15 -> {
                val state5 = input as D_2
                // The input must be both a D_2 and an E_2, and its e() result is copied into the
                // text field's isFocused state.
                val focused = (state5 as E_2).e()
                val textFieldState = payload as ImagineTextFieldState
                val focusedField = textFieldState.isFocused
                val isFocused = focused
                focusedField.value = isFocused
                return Unit
            }
            16 -> {
                val contentScope = input as W4.c_2
                val pulseNode = payload as ImageMaskState
                (contentScope as N_2).a()
                // The pulse is scaled by a quarter, so a pulse of 0.8 passes 0.2 and a pulse of
                // 1.0 passes 0.25 to Color.b.
                val fillFraction = Color.b(
                    Color.b,
                    (pulseNode.pulse.value as Number).toFloat() * 0.25f
                )
                DrawScope.E0(
                    contentScope,
                    fillFraction,
                    0L,
                    0L,
                    0.0f,
                    null,
                    0,
                    126
                )
                return Unit
            }
            17 -> {
                // The input is ignored, and the runner's result is read at call time.
                return (payload as TaskRunner).result
            }
            18 -> {
                val receiver2 = input as SemanticsPropertyReceiver
                val viewCount = payload as d0_2
                // Nothing is set when the value is zero or negative. invoke() is called again for
                // the value that is set, so it is that second reading, paired with the 0..1 range,
                // that reaches v5.i_2.
                if (viewCount.invoke() > 0.0f) {
                    z_2.j(receiver2, v5.i_2(viewCount.invoke(), 0.0f..1.0f, 0))
                }
                return Unit
            }
            19 -> {
                (payload as G9.c_2).e(true)
                return Unit
            }
            20 -> {
                val surface = input as Surface
                // The Surface is released before the texture cast, so a surfaceTexture of another
                // type throws only after the Surface is already gone.
                surface.release()
                val surfaceEntry = payload as SurfaceEntry
                val surfaceTexture = surfaceEntry.surfaceTexture as SurfaceTexture
                surfaceTexture.release()
                return Unit
            }
            21 -> {
                val textureView: TextureView = input as ManagedTextureView
                val currentListener = textureView.getSurfaceTextureListener()
                val listener2 = currentListener as? SurfaceListener
                // The pending resource is released only when the view's current listener is a
                // SurfaceListener, while pending itself is read from the payload listener. The
                // released flag stops a second release.
                if (listener2 != null) {
                    val pending = (payload as SurfaceListener).pending
                    if (pending != null && !pending.released) {
                        pending.resource.release()
                        pending.released = true
                    }
                }
                // Runs in every case, detaching whatever listener the view had.
                textureView.setSurfaceTextureListener(null)
                return Unit
            }
            // Kinds 22 to 25 each store the input into the payload's state holder. Kinds 22 to 24
            // unbox Float, Int and Long, so a null input throws there, while kind 25 accepts any
            // value, null included.
            22 -> {
                val speed = input as Float
                val value = payload as MutableFloatState
                value.g(speed)
                return Unit
            }
            23 -> {
                val value2 = input as Int
                val animatedVal = payload as MutableIntState
                animatedVal.g(value2)
                return Unit
            }
            24 -> {
                val value3 = input as Long
                val animatedNumber = payload as p0_2
                animatedNumber.g(value3)
                return Unit
            }
            25 -> {
                val state = payload as r0_2<Any?>
                state.setValue(input)
                return Unit
            }
            else -> {
                // The callback's Duration is passed to S_2.e, and whatever that call returns
                // becomes the result.
                val callback = payload as (Any?) -> Duration
                val duration = callback.invoke(input)
                return S_2.e(duration)
            }
        }
    }
}
