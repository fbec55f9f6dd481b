/*
 * Bundles many unrelated two-argument functions behind one function type, and the constructor's
 * kind picks which branch every call runs. Each branch casts first and second to the types it
 * expects, so passing the wrong types for a kind throws ClassCastException. Some branches read
 * keys or values from list items, images and map state. Others are map-node setters: they either
 * store a callback on the node, or write the arguments into a parcel taken from the node's
 * delegate and pass it to L with a code for that branch. The last group builds heading text styles
 * keyed by an Int level, and setters return Unit.
 */
package app.content

import action.ActionContext
import android.content.res.Resources
import android.os.RemoteException
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import image.ImageSizeLimit
import media.MediaContainer
import node.ComposableNode
import theme.DarkThemeColors
import app.ui.compose2.ComposeRenderers

/** Several two-argument lambdas in one class; [kind] selects which one runs. */
class MapActionDispatcher(val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * kind never changes after construction, so one instance always runs the same branch; any kind
     * outside 0 to 28 falls through to the final else table.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val item = second as ListItem
                // Keys each list item by the value ComposeRenderers.itemKey builds from its entry
                // id, ignoring first.
                return ComposeRenderers.itemKey(item.entry.id)
            }
            1 -> {
                // Ignores both arguments.
                return Unit
            }
            2 -> {
                // Unwraps the limit to its value; first is unused.
                return (second as ImageSizeLimit).value
            }
            3 -> {
                val container = second as MediaContainer
                val stableKey = container.stableKey
                // fallbackKey.value is used only when stableKey is null; e.g. a null stableKey
                // with a fallback value x gives imagine_lib:x.
                return "imagine_lib:" + (stableKey ?: container.fallbackKey.value)
            }
            4 -> {
                val resources = first as Resources
                val errorType = second as DarkThemeColors
                // Only ordinals 0 and 1 map to a string; any other ordinal throws
                // NoWhenBranchMatchedException, so a new enum constant needs its own branch here.
                return when (errorType.ordinal) {
                    0 -> resources.getString(2131821864)
                    1 -> resources.getString(2131820808)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                // Reads the current value held in c and casts it to CameraPosition; a value of
                // another type throws ClassCastException.
                return (second as Fc.h_2).c.value as CameraPosition
            }
            6 -> {
                val node = first as Fc.g0_2
                val offset = second as Offset
                // The Offset packs two floats into one Long as raw bits, x in the high 32 bits and
                // y in the low 32; e.g. 0x3F80000040000000 unpacks to x = 1.0 and y = 2.0.
                val x = Float.fromBits((offset.a shr 32).toInt())
                val y = Float.fromBits((offset.a and 0xffffffffL).toInt())
                val handle = node.b
                try {
                    val delegate: Ia.a_2 = handle.a as Pa.a_2
                    val parcel = delegate.K()
                    // x is written before y, and branch 21 writes the same pair in the same order
                    // under another code.
                    parcel.writeFloat(x)
                    parcel.writeFloat(y)
                    delegate.L(parcel, 24)
                } catch (e: RemoteException) {
                    // A RemoteException is rethrown as the maps library's unchecked
                    // RuntimeRemoteException, so the failure leaves invoke as an exception instead
                    // of a return value; every parcel branch does the same.
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            7 -> {
                val node = first as Fc.g0_2
                val position = second as LatLng
                val handle = node.b
                try {
                    val delegate: Ia.a_2 = handle.a as Pa.a_2
                    val parcel = delegate.K()
                    // The LatLng goes into the parcel through Pa.f_2.c rather than as raw floats.
                    Pa.f_2.c(parcel, position)
                    delegate.L(parcel, 3)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            8 -> {
                val node = first as Fc.g0_2
                val value = second as Float
                val handle = node.b
                try {
                    val delegate: Ia.a_2 = handle.a as Pa.a_2
                    val parcel = delegate.K()
                    // Branches 8, 13 and 20 share this shape, writing a single float and differing
                    // only in the code passed to L.
                    parcel.writeFloat(value)
                    delegate.L(parcel, 22)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            9 -> {
                val node = first as Fc.g0_2
                val text = second as String?
                val handle = node.b
                try {
                    val delegate: Ia.a_2 = handle.a as Pa.a_2
                    val parcel = delegate.K()
                    parcel.writeString(text)
                    delegate.L(parcel, 7)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                // Only the two string branches, 9 and 11, follow the send with handle.d(), and
                // only when handle.b() returns true.
                if (handle.b()) {
                    handle.d()
                }
                return Unit
            }
            10 -> {
                val node = first as Fc.g0_2
                // The raw second argument goes to node.b.c without any cast or try, so no
                // RemoteException wrapping happens in this branch.
                node.b.c(second)
                return Unit
            }
            11 -> {
                val node = first as Fc.g0_2
                val text = second as String?
                val handle = node.b
                try {
                    val delegate: Ia.a_2 = handle.a as Pa.a_2
                    val parcel = delegate.K()
                    parcel.writeString(text)
                    delegate.L(parcel, 5)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                if (handle.b()) {
                    handle.d()
                }
                return Unit
            }
            12 -> {
                val node = first as Fc.g0_2
                // Booleans are written as ints, 1 for true and 0 for false, as in branches 22 and
                // 23.
                val flag = if (second as Boolean) 1 else 0
                val handle = node.b
                try {
                    val delegate: Ia.a_2 = handle.a as Pa.a_2
                    val parcel = delegate.K()
                    Pa.f_2.a
                    parcel.writeInt(flag)
                    delegate.L(parcel, 14)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            13 -> {
                val node = first as Fc.g0_2
                val value = second as Float
                val handle = node.b
                try {
                    val delegate: Ia.a_2 = handle.a as Pa.a_2
                    val parcel = delegate.K()
                    parcel.writeFloat(value)
                    delegate.L(parcel, 27)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            14 -> {
                val node = first as Fc.g0_2
                // Branches 14 to 17 each store a non-null callback in their own node field; a null
                // second argument fails the cast.
                node.d = second as Function1<*, *>
                return Unit
            }
            15 -> {
                val node = first as Fc.g0_2
                node.e = second as Function1<*, *>
                return Unit
            }
            16 -> {
                val node = first as Fc.g0_2
                node.f = second as Function1<*, *>
                return Unit
            }
            17 -> {
                val node = first as Fc.g0_2
                node.g = second as Function1<*, *>
                return Unit
            }
            18 -> {
                val node = first as Fc.g0_2
                // Branches 18 and 19 accept null, which sets the stored callback to null.
                node.i = second as Function3<*, *, *>?
                return Unit
            }
            19 -> {
                val node = first as Fc.g0_2
                node.h = second as Function3<*, *, *>?
                return Unit
            }
            20 -> {
                val node = first as Fc.g0_2
                val value = second as Float
                val handle = node.b
                try {
                    val delegate: Ia.a_2 = handle.a as Pa.a_2
                    val parcel = delegate.K()
                    parcel.writeFloat(value)
                    delegate.L(parcel, 25)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            21 -> {
                val node = first as Fc.g0_2
                val offset = second as Offset
                val x = Float.fromBits((offset.a shr 32).toInt())
                val y = Float.fromBits((offset.a and 0xffffffffL).toInt())
                val handle = node.b
                try {
                    val delegate: Ia.a_2 = handle.a as Pa.a_2
                    val parcel = delegate.K()
                    parcel.writeFloat(x)
                    parcel.writeFloat(y)
                    delegate.L(parcel, 19)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            22 -> {
                val node = first as Fc.g0_2
                val flag = if (second as Boolean) 1 else 0
                val handle = node.b
                try {
                    val delegate: Ia.a_2 = handle.a as Pa.a_2
                    val parcel = delegate.K()
                    Pa.f_2.a
                    parcel.writeInt(flag)
                    delegate.L(parcel, 9)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            23 -> {
                val node = first as Fc.g0_2
                val flag = if (second as Boolean) 1 else 0
                val handle = node.b
                try {
                    val delegate: Ia.a_2 = handle.a as Pa.a_2
                    val parcel = delegate.K()
                    Pa.f_2.a
                    parcel.writeInt(flag)
                    delegate.L(parcel, 20)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            24 -> {
                val node = first as Fc.g0_2
                val icon = second as Va.b_2?
                val target: Pa.c_2 = node.b.a
                try {
                    // A null icon still sends with the same code 18, writing null where the icon's
                    // wrapped a value would otherwise go.
                    if (icon == null) {
                        val delegate: Ia.a_2 = target as Pa.a_2
                        val parcel = delegate.K()
                        Pa.f_2.d(parcel, null)
                        delegate.L(parcel, 18)
                    } else {
                        val wrapped: Ca.a_2 = icon.a
                        val delegate: Ia.a_2 = target as Pa.a_2
                        val parcel = delegate.K()
                        Pa.f_2.d(parcel, wrapped)
                        delegate.L(parcel, 18)
                    }
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            25 -> {
                // Reads the current value held in a and casts it to LatLng, the same way branch 5
                // reads a CameraPosition.
                return (second as Fc.h0_2).a.value as LatLng
            }
            26 -> {
                val level = first as Int
                val textStyle = second as TextStyle
                // Levels 0 to 5 build new styles with sizes from D9.f_2.A(20) down to
                // D9.f_2.A(12). Only levels 2, 4 and 5 keep textStyle.c(); the others pass 0L
                // there, and level 5 passes 0L for the size as well. Any other level, e.g. 6,
                // returns textStyle unchanged.
                return when (level) {
                    0 -> TextStyle(0L, D9.f_2.A(20), FontWeight.K0, null, null, 0L, null, 0, 0, 0L, 16777209)
                    1 -> TextStyle(0L, D9.f_2.A(18), FontWeight.K0, null, null, 0L, null, 0, 0, 0L, 16777209)
                    2 -> TextStyle(textStyle.c(), D9.f_2.A(16), FontWeight.K0, null, null, 0L, null, 0, 0, 0L, 16777208)
                    3 -> TextStyle(0L, D9.f_2.A(14), FontWeight.K0, null, null, 0L, null, 0, 0, 0L, 16777209)
                    4 -> TextStyle(textStyle.c(), D9.f_2.A(12), FontWeight.K0, null, null, 0L, null, 0, 0, 0L, 16777208)
                    5 -> TextStyle(textStyle.c(), 0L, FontWeight.K0, null, null, 0L, null, 0, 0, 0L, 16777210)
                    else -> textStyle
                }
            }
            27 -> {
                val builder = first as app.runtime.tasks.P
                val value = second as Int
                // The value is stored under the key j3.U_2.A, and the same builder is returned, so
                // calls can be chained.
                builder.x.n(j3.U_2.A, value)
                return builder
            }
            28 -> {
                val prefix = first as String
                val wrapped = second as ComposableNode?
                return if (prefix.isEmpty()) wrapped!!.toString() else "$prefix, $wrapped"
            }
            else -> {
                // Every kind not matched above lands here, so kind 29 and kind -1 both give this
                // table.
                val level = first as Int
                val textStyle = second as TextStyle
                // This mirrors kind 26 with larger sizes (36 down to 18). Levels 2 and 4 pass
                // textStyle.c() through Color.b with 0.7f and level 5 with 0.5f, and only level 3
                // adds C5.x_2(1).
                return when (level) {
                    0 -> TextStyle(0L, D9.f_2.A(36), FontWeight.K0, null, null, 0L, null, 0, 0, 0L, 16777209)
                    1 -> TextStyle(0L, D9.f_2.A(26), FontWeight.K0, null, null, 0L, null, 0, 0, 0L, 16777209)
                    2 -> TextStyle(Color.b(textStyle.c(), 0.7f), D9.f_2.A(22), FontWeight.K0, null, null, 0L, null, 0, 0, 0L, 16777208)
                    3 -> TextStyle(0L, D9.f_2.A(20), FontWeight.K0, C5.x_2(1), null, 0L, null, 0, 0, 0L, 16777201)
                    4 -> TextStyle(Color.b(textStyle.c(), 0.7f), D9.f_2.A(18), FontWeight.K0, null, null, 0L, null, 0, 0, 0L, 16777208)
                    5 -> TextStyle(Color.b(textStyle.c(), 0.5f), 0L, FontWeight.K0, null, null, 0L, null, 0, 0, 0L, 16777210)
                    else -> textStyle
                }
            }
        }
    }
}
