/*
 * Reads and writes RichTextBoldEntity as three required elements: shouldBold, startIdx and endIdx.
 * They use BooleanSerializer and one shared IntSerializer. Decoding accepts the elements in any
 * order, records which arrived in a bit mask and passes that mask to the entity's constructor.
 * Encoding writes all three in index order every time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package text

import Uh.G_2
import Uh.y
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object RichTextBoldEntitySerializer : GeneratedSerializer<RichTextBoldEntity> {
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.models.text.RichTextBoldEntity", this, 3).apply {
        // false marks each element required. This serializer does not reject missing elements
        // itself; it passes the mask on instead.
        addElement("shouldBold", false)
        addElement("startIdx", false)
        addElement("endIdx", false)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        val iSerializer = IntSerializer
        return arrayOf(BooleanSerializer, iSerializer, iSerializer)
    }

    public override fun deserialize(decoder: Decoder): RichTextBoldEntity {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var decoding = true
        // Bits 1, 2 and 4 stand for shouldBold, startIdx and endIdx, so a complete input ends with
        // 7. Missing elements keep false or 0 here.
        var seen = 0
        var shouldBold = false
        var startIdx = 0
        var endIdx = 0
        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                decoding = false
            } else if (index == 0) {
                shouldBold = composite.decodeBooleanElement(descriptor, 0)
                seen = seen or 1
            } else if (index == 1) {
                startIdx = composite.decodeIntElement(descriptor, 1)
                seen = seen or 2
            } else {
                // Any index other than -1, 0, 1 or 2 reaches this branch and throws.
                if (index != 2) {
                    throw UnknownFieldException(index)
                }
                endIdx = composite.decodeIntElement(descriptor, 2)
                seen = seen or 4
            }
        }
        composite.endStructure(descriptor)
        // The mask of decoded fields lets the constructor detect missing ones.
        return RichTextBoldEntity(shouldBold, seen, startIdx, endIdx)
    }

    public override fun serialize(encoder: Encoder, value: RichTextBoldEntity) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // All three elements are written with no default check, because none is declared optional.
        composite.encodeBooleanElement(descriptor, 0, value.shouldBold)
        composite.y(1, value.startIdx, descriptor)
        composite.y(2, value.endIdx, descriptor)
        composite.endStructure(descriptor)
    }
}
