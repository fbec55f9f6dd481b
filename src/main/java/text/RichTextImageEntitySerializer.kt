/*
 * Reads and writes RichTextImageEntity as three required elements: startIdx and endIdx through
 * IntSerializer, and media through the serializer at index 2 of
 * RichTextImageEntity.lazySerializers. Decoding accepts the elements in any order. It passes a
 * mask of the ones found, together with their values, to the constructor. Encoding writes all
 * three in index order every time.
 */
package text

import Uh.G_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.models.MediaContent

public object RichTextImageEntitySerializer : GeneratedSerializer<RichTextImageEntity> {
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.models.text.RichTextImageEntity", this, 3).apply {
        addElement("startIdx", false)
        addElement("endIdx", false)
        addElement("media", false)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RichTextImageEntity.lazySerializers
        val iSerializer = IntSerializer
        // Only slot 2 of lazySerializers is read here. Reading it forces that lazy entry; the Int
        // elements use IntSerializer directly.
        return arrayOf(iSerializer, iSerializer, serializers[2].value as KSerializer<out Any?>)
    }

    public override fun deserialize(decoder: Decoder): RichTextImageEntity {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = RichTextImageEntity.lazySerializers
        // Bits 1, 2 and 4 mark startIdx, endIdx and media. If media never arrives, it stays null,
        // bit 4 stays clear and the constructor receives null.
        var seen = 0
        var startIdx = 0
        var endIdx = 0
        var media: Any? = null
        var decoding = true
        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                decoding = false
            } else if (index == 0) {
                startIdx = composite.decodeIntElement(descriptor, 0)
                seen = seen or 1
            } else if (index == 1) {
                endIdx = composite.decodeIntElement(descriptor, 1)
                seen = seen or 2
            } else {
                // Indexes other than -1, 0, 1 and 2 reach this check and throw
                // UnknownFieldException.
                if (index != 2) {
                    throw UnknownFieldException(index)
                }
                // The media value decoded so far is passed as the previous value, so a repeated
                // media element gets it.
                media = composite.decodeSerializableElement(descriptor, 2, serializers[2].value as KSerializer<Any?>, media)
                seen = seen or 4
            }
        }
        composite.endStructure(descriptor)
        // The mask of decoded fields lets the constructor detect missing ones.
        return RichTextImageEntity(seen, startIdx, endIdx, media as MediaContent?)
    }

    public override fun serialize(encoder: Encoder, value: RichTextImageEntity) {
        val descriptor = descriptor
        // The cast to G_2 makes serialize throw ClassCastException for any encoder whose composite
        // is not a G_2.
        val composite = encoder.beginStructure(descriptor) as G_2
        composite.y(0, value.startIdx, descriptor)
        composite.y(1, value.endIdx, descriptor)
        // media is written even when it is null, because the element is required and has no
        // default check.
        composite.encodeSerializableElement(descriptor, 2, RichTextImageEntity.lazySerializers[2].value as KSerializer<Any?>, value.media)
        composite.endStructure(descriptor)
    }
}
