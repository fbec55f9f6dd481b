/*
 * Packs many small one-argument functions into a single class, with each instance's behaviour
 * fixed by the integer kind it is built with. Most branches cast message to the type they expect,
 * so callers must pair each kind with the right argument type or the cast fails. Branches either
 * act on the receiver and return Unit, or compute a result: a halved or unchanged Int, a
 * MessageUpdate copy with one part toggled or cleared, or a constant true. Several kinds return
 * Unit without touching message, and nothing is stored between calls.
 */
package app.coroutines2

import I3.a
import U4.j
import U4.l
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.chat4.MessageUpdate
import app.chat4.RetryKind
import app.models.LazySerializerSupplier
import app.properties.PropertyWriter
import app.properties.packedValue
import app.ui6.DimensionKeys
import v5.h
import v5.x_2
import v5.z_2
import y4.G_2

/**
 * Single [Function1] whose behaviour is selected by [kind].
 */
class ActionDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(message: Any?): Any? {
        when (kind) {
            0 -> {
                val layer = message as GraphicsLayerScope
                layer.j(2.5f)
                layer.l(2.5f)
                return Unit
            }
            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3; kind 2 behaves
            // the same way.
            1 -> return (message as Int) / 2
            2 -> return (message as Int) / 2
            3 -> {
                message as MessageUpdate
                val content = message.content
                // A null content stays null, since content?.copy yields null, so only a present
                // content has its isExpanded flag flipped.
                return message.copy(content = content?.copy(isExpanded = !content.isExpanded))
            }
            4 -> return (message as MessageUpdate).copy(content = null, error = null, metadata = null)
            5 -> {
                message as MessageUpdate
                val content = message.content
                val section = content?.deepSearch
                // If content or its deepSearch is null, the copy keeps null there; otherwise only
                // deepSearch.expanded is inverted.
                return message.copy(
                    content = content?.copy(deepSearch = section?.copy(expanded = !section.expanded))
                )
            }
            6 -> {
                message as MessageUpdate
                // A message without an error is returned as the same instance rather than as a
                // copy.
                val error = message.error ?: return message
                return message.copy(error = error.copy(action = RetryKind.RETRY))
            }
            7 -> {
                val writer = message as PropertyWriter
                // The upper 32 bits of the packed size hold the width.
                writer.put(DimensionKeys.END, (writer.size().packedValue() shr 32).toInt().toFloat())
                writer.put(DimensionKeys.START, 0.0f)
                return Unit
            }
            // Kinds 8 and 20 ignore message and always return true.
            8 -> return true
            9 -> {
                z_2.k(message as SemanticsPropertyReceiver, 0)
                return Unit
            }
            10 -> {
                z_2.k(message as SemanticsPropertyReceiver, 1)
                return Unit
            }
            11 -> return Unit
            12 -> {
                z_2.e(message as SemanticsPropertyReceiver)
                return Unit
            }
            13 -> {
                z_2.e(message as SemanticsPropertyReceiver)
                return Unit
            }
            14 -> return message as Int
            15 -> return Unit
            16 -> {
                val receiver = message as SemanticsPropertyReceiver
                val range = ScrollAxisRange(LazySerializerSupplier(20), LazySerializerSupplier(20), false)
                receiver.h(x_2.u, range)
                return Unit
            }
            17 -> return Unit
            18 -> {
                // Kinds 18 and 19 repeat kind 9 exactly.
                z_2.k(message as SemanticsPropertyReceiver, 0)
                return Unit
            }
            19 -> {
                z_2.k(message as SemanticsPropertyReceiver, 0)
                return Unit
            }
            20 -> return true
            21 -> {
                z_2.n(message as SemanticsPropertyReceiver)
                return Unit
            }
            22 -> {
                val receiver = message as SemanticsPropertyReceiver
                receiver.h(x_2.x, Unit)
                return Unit
            }
            23 -> return Unit
            24 -> return Unit
            25 -> {
                val config = message as KeyframesSpec.KeyframesSpecConfig<Float>
                // The calls below pass each value from 90 to 360 twice, 1200 apart, with 300
                // between one value's second time and the next value's first; the last time, 6000,
                // equals the number assigned here.
                config.a = 6000
                config.a(300, 90.0f).b = G_2.b
                config.a(1500, 90.0f)
                config.a(1800, 180.0f)
                config.a(3000, 180.0f)
                config.a(3300, 270.0f)
                config.a(4500, 270.0f)
                config.a(4800, 360.0f)
                config.a(6000, 360.0f)
                return Unit
            }
            26 -> return Unit
            27 -> return Unit
            28 -> return Unit
            else -> {
                // Any kind outside 0 to 28 lands here and does the same as kind 21.
                z_2.n(message as SemanticsPropertyReceiver)
                return Unit
            }
        }
    }
}
