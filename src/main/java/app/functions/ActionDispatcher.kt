/*
 * Implements a one-argument function whose behaviour is set by the integer kind given at
 * construction, so one class can stand in for many small lambdas. Each call to invoke switches on
 * kind, casts the argument to the type that branch expects, and returns a value or Unit. The
 * branches copy semantics, build proto parts, test node types, read layout fields, halve integers,
 * format JSON entries, draw clipped content and convert small values.
 */
package app.functions

import W4.c_2
import androidx.glance.appwidget.MyPackageReplacedReceiver
import app.billing.BillingOffer
import app.billing.WidgetState
import app.compose.lambdas.RememberHelper
import app.compose.ui.ComposeUtilsKt
import app.json.tree.JsonStringWriter
import app.models.ContentBlock
import app.models.ContentItem
import com.halilibo.richtext.ui.string.InlineContent
import descriptors.SerialDescriptorBuilder
import drawing.DrawContentNode
import graphics.Canvas2
import kotlinx.serialization.json.b_2
import layout.LayoutParams
import mh.Z0
import modifiers.ModifierHolder
import nodes.ComposableNode
import placement.LayoutScope
import proto.ProtoMessage
import proto.ProtoMessageBuilder
import proto.ProtoMessageInstance
import semantics.SemanticsHolder
import text.TextLayoutHolder
import values.ColorDefaults
import values.ColorHolder
import values.SizeValue
import values.TimeSource
import values.TimeValue
import widgets.ImageNode
import widgets.TextNode

/**
 * kind is a val, so a given dispatcher always takes the same branch. An argument of a type other
 * than the one that branch casts to fails with ClassCastException.
 */
class ActionDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(first: Any?): Any? =
        when (kind) {
            0 -> {
                val semantics = first as SemanticsHolder
                SemanticsHolder.from(semantics.value)
            }
            1 -> {
                val builder = first as ProtoMessageBuilder
                // Reads the receiver's static field, which makes sure its class is initialised.
                MyPackageReplacedReceiver.a
                val part = ProtoMessageInstance.newBuilder().build() as ProtoMessageInstance
                builder.d()
                ProtoMessage.setPart(builder.Y as ProtoMessage, part)
                Unit
            }
            2 -> {
                val n = first as ComposableNode
                // True only for these three node types; any other ComposableNode gives false.
                n is TextNode || n is ImageNode || n is OtherNode
            }
            3 -> first as ModifierHolder
            4 -> {
                val scope = first as LayoutScope
                Unit
            }
            5 -> {
                val kv = first as Map.Entry<*, *>
                val key = kv.key as String
                val value = kv.value
                // If the call on key returns the very same String instance, the entry yields null.
                // Any other result is paired with the value cast to InlineContent, so a value of
                // another type throws.
                key.Z0("inline:").let { id ->
                    id.takeUnless { it === key }?.let { it to (value as InlineContent) }
                }
            }
            6 -> {
                val holder = first as TextLayoutHolder
                Unit
            }
            7 -> {
                val cds = first as c_2
                val nd = cds as DrawContentNode
                // The packed size keeps the width in the high 32 bits and the height in the low 32 bits.
                val w = Float.fromBits((nd.packedSize() shr 32).toInt())
                val height = Float.fromBits((nd.packedSize() and 4294967295).toInt())
                val canvas = nd.canvasState()
                val saved = canvas.size()
                val current = canvas.currentCanvas()
                current.save()
                // Drawing is clipped to the node's own width and height from the origin. The
                // finally block restores the canvas with the size read before drawing, even when
                // drawContent throws.
                try {
                    (canvas.transform as Canvas2).clipRect(0.0f, 0.0f, w, height, 1)
                    nd.drawContent()
                } finally {
                    RememberHelper.restore(canvas, saved)
                }
                Unit
            }
            8 -> {
                val sdb = first as SerialDescriptorBuilder
                Unit
            }
            9 -> {
                val sdb = first as SerialDescriptorBuilder
                Unit
            }
            10 -> {
                val scope = first as LayoutScope
                Unit
            }
            11 -> {
                val scope = first as LayoutScope
                Unit
            }
            12 -> (first as LayoutParams).gravity
            13 -> (first as LayoutParams).left
            14 -> (first as LayoutParams).bottom
            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3; kinds 16 to 18
            // behave the same.
            15 -> (first as Int) / 2
            16 -> (first as Int) / 2
            17 -> (first as Int) / 2
            18 -> (first as Int) / 2
            19 -> {
                val it = first as ContentItem
                Unit
            }
            20 -> {
                val it = first as ContentBlock
                Unit
            }
            21 -> {
                val e = first as Map.Entry<*, *>
                val key = e.key as String
                val elem = e.value as b_2
                // Writes the key through JsonStringWriter.appendQuoted, then a colon, then the
                // element's string form, giving one new string per entry.
                buildString {
                    JsonStringWriter.appendQuoted(key, this)
                    append(':')
                    append(elem)
                }
            }
            22 -> (first as BillingOffer).offerId
            // Falls back to name only when label is null; an empty label is still returned.
            23 -> (first as WidgetState).let { it.label ?: it.name }
            // Null when the throwable has no cause.
            24 -> (first as Throwable).cause
            25 -> {
                val source = first as TimeSource
                TimeValue(ComposeUtilsKt.spanOf(TimeSource.base))
            }
            26 -> {
                val scope = first as LayoutScope
                Unit
            }
            27 -> {
                val pair = first as List<*>
                // Needs at least two numeric elements, and toInt truncates, so [2.9, 4.1] gives
                // SizeValue(2, 4). A shorter list throws IndexOutOfBoundsException.
                SizeValue((pair[0] as Number).toInt(), (pair[1] as Number).toInt())
            }
            28 -> {
                val cnt = first as Int
                emptyList<Any>()
            }
            else -> {
                // Every kind outside 0 to 28 ends here and returns -1, but the argument must still
                // be an Int or the cast throws.
                val number = first as Int
                val defaults: ColorHolder = ColorDefaults.standard
                -1
            }
        }
}
