/*
 * A single Function1 serves many unrelated callbacks: caseIndex picks the branch, p0 is cast to
 * the type that branch expects, and function supplies either a value or a side effect. Most
 * branches only check p0's type, call function and return Unit. The others build a map view from
 * GoogleMapOptions, forward to Intercom composables, pass values to a graphics layer or to
 * semantics, or draw a bar. If caseIndex and the argument type do not match, the cast throws
 * ClassCastException. Index 28 and any other unlisted value fall through to the drawing branch.
 */
package app.content

import android.content.Context
import android.os.RemoteException
import android.util.Log
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.GoogleMapOptions
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderBackdropKt
import io.intercom.android.sdk.survey.ui.questiontype.choice.OtherOptionKt
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile

class LambdaWrapper(
    val caseIndex: Int,
    val function: () -> Any?
) : Function1<Any?, Any?> {
    @Override
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The cast's result is unused; it only makes a wrong argument type fail before
                // function runs. The same holds in every branch that casts p0 and ignores it.
                p0 as c4.q0
                function()
                return Unit
            }

            1 -> {
                val context = p0 as Context
                // function must return a GoogleMapOptions. This branch returns mapView, not Unit.
                val mapView = Ta.b_2(context, function() as GoogleMapOptions)
                // Registers the maps-compose usage attribution id with the maps service
                try {
                    val creator = Ta.c_2.c0(context)
                    val contextWrapper = Ca.b_2(context)
                    val parcel = creator.K()
                    Pa.f_2.d(parcel, contextWrapper)
                    parcel.writeString("gmp_git_androidmapscompose_v6.6.0")
                    creator.L(parcel, 12)
                } catch (e: GooglePlayServicesNotAvailableException) {
                    Log.e("t0", "Failed to add internal usage attribution id.", e)
                } catch (e: RemoteException) {
                    Log.e("t0", "Failed to add internal usage attribution id.", e)
                }

                // The component callbacks and the lifecycle observer are kept as the view's tag,
                // and the observer is also attached through an attach-state listener.
                val componentCallbacks = Fc.o_2(mapView)
                context.registerComponentCallbacks(componentCallbacks)
                val lifecycleObserver = Fc.N_2(mapView)
                mapView.setTag(Fc.V_2(componentCallbacks, lifecycleObserver))
                mapView.addOnAttachStateChangeListener(Fc.p_2(lifecycleObserver))

                return mapView
            }

            2 -> {
                p0 as h5.v_2
                function()
                return Unit
            }

            3 -> {
                p0 as List<*>
                function()
                return Unit
            }

            4 -> {
                p0 as xe.s_2
                function()
                return Unit
            }

            5 -> {
                p0 as xe.s_2
                function()
                return Unit
            }

            6 -> {
                p0 as Throwable
                function()
                return Unit
            }

            7 -> {
                p0 as c4.q0
                function()
                return Unit
            }

            8 -> {
                // Cases 8 to 10 return whatever the Intercom helper returns, not Unit.
                return HomeHeaderBackdropKt.a(function, p0 as i8.h_2)
            }

            9 -> {
                return OtherOptionKt.b(p0 as String, function)
            }

            10 -> {
                return FileActionSheetKt.c(function, p0 as IntercomPreviewFile)
            }

            11 -> {
                // In cases 11 and 12 the Offset comes from function; the Density is only
                // type-checked.
                p0 as Density
                return function() as Offset
            }

            12 -> {
                p0 as Density
                return function() as Offset
            }

            13 -> {
                // Cases 13 to 20 all do the same thing: check that p0 is a te.v_2, run function,
                // and return Unit.
                p0 as te.v_2
                function()
                return Unit
            }

            14 -> {
                p0 as te.v_2
                function()
                return Unit
            }

            15 -> {
                p0 as te.v_2
                function()
                return Unit
            }

            16 -> {
                p0 as te.v_2
                function()
                return Unit
            }

            17 -> {
                p0 as te.v_2
                function()
                return Unit
            }

            18 -> {
                p0 as te.v_2
                function()
                return Unit
            }

            19 -> {
                p0 as te.v_2
                function()
                return Unit
            }

            20 -> {
                p0 as te.v_2
                function()
                return Unit
            }

            21 -> {
                val layerScope = p0 as GraphicsLayerScope
                // function may return any Number; it is converted to Float before it reaches
                // layerScope.t.
                val alpha = function() as Number
                layerScope.t(alpha.toFloat())
                return Unit
            }

            22 -> {
                p0 as Throwable
                function()
                return Unit
            }

            23 -> {
                p0 as Offset
                function()
                return Unit
            }

            24 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                val progress = function() as Number
                // A NaN progress becomes null and then 0f, so NaN never reaches the semantics. The
                // cast to Float? requires function to return a Float itself; a Double such as 0.4
                // would fail here.
                val current = (if (progress.toFloat().isNaN()) null else progress) as Float?
                v5.z_2.j(
                    receiver,
                    v5.i_2(current ?: 0f, xg.b_2(0f, 1f), 0)
                )
                return Unit
            }

            25 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                val progress = function() as Number
                // This is the same as case 24.
                val current = (if (progress.toFloat().isNaN()) null else progress) as Float?
                v5.z_2.j(
                    receiver,
                    v5.i_2(current ?: 0f, xg.b_2(0f, 1f), 0)
                )
                return Unit
            }

            26 -> {
                p0 as Float
                val value = function() as Number
                // The result is function's value as a Float; p0 is only type-checked.
                return value.toFloat()
            }

            27 -> {
                p0 as Map<*, *>
                function()
                return Unit
            }

            else -> {
                // First the whole area is drawn with color passed through Color.b with 0.25. Then
                // a second shape in color is drawn, whose width is a fraction of the full width.
                val drawScope = p0 as DrawScope
                val color = Od.G_2.K
                DrawScope.E0(drawScope, Color.b(color, 0.25f), 0L, drawScope.f(), 0f, null, 0, 120)
                // The size is packed as two floats: width in the high bits, height in the low bits
                val width = Float.fromBits((drawScope.f() shr 32).toInt())
                // Example: a 200-wide area and function() returning 0.3 give progressWidth 60.
                // Zero or negative values draw only the background.
                val progressWidth = (function() as Number).toFloat() * width
                if (progressWidth > 0f) {
                    val height = Float.fromBits((drawScope.f() and 0xffffffffL).toInt())
                    // The reduced width is packed with the full height into the same two-float
                    // layout.
                    val progressSize = (progressWidth.toRawBits().toLong() shl 32) or
                            (height.toRawBits().toLong() and 0xffffffffL)
                    // Both values are half the height; for example, a height of 8 gives 4 and 4.
                    val radiusX = Float.fromBits((drawScope.f() and 0xffffffffL).toInt()) / 2f
                    val radiusY = Float.fromBits((drawScope.f() and 0xffffffffL).toInt()) / 2f
                    DrawScope.K(
                        drawScope,
                        color,
                        0L,
                        progressSize,
                        (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xffffffffL)
                    )
                }
                return Unit
            }

        }
    }
}
