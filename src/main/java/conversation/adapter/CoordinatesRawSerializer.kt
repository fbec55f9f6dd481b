/*
 * Converts CoordinatesRaw to and from any kotlinx.serialization format as a two-element structure
 * of doubles, latitude at index 0 and longitude at index 1. The descriptor fixes those names and
 * indices, childSerializers reports a Double serializer for each, and deserialize and serialize
 * address elements by the same indices, so all three must change together. Decoding reads element
 * indices until the decoder reports done, records each field seen in a bit mask, and then rejects
 * input that lacks either field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package conversation.adapter

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CoordinatesRawSerializer : GeneratedSerializer<CoordinatesRaw> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.x.grom.conversation.adapter.CoordinatesRaw",
        this,
        2
    ).apply {
        addElement("latitude", isOptional = false)
        addElement("longitude", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer(),
        Double.serializer()
    )

    override fun deserialize(decoder: Decoder): CoordinatesRaw {
        // Bit 1 marks latitude and bit 2 longitude; for example, input with only latitude leaves
        // the mask at 1, and 1 and 3 is 1, not 3, so decoding fails.
        var seenMask = 0
        var latitude = 0.0
        var longitude = 0.0

        decoder.decodeStructure(descriptor) {
            var loop = true
            while (loop) {
                // Elements may arrive in any order, and a repeated field overwrites the earlier
                // value.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        latitude = decodeDoubleElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        longitude = decodeDoubleElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    CompositeDecoder.DECODE_DONE -> loop = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Both fields are required
        if ((seenMask and 3) != 3) {
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        // The 0.0 starting values never reach this point, because the mask check above throws
        // first.
        return CoordinatesRaw(latitude, longitude)
    }

    override fun serialize(encoder: Encoder, value: CoordinatesRaw) {
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.latitude)
            encodeDoubleElement(descriptor, 1, value.longitude)
        }
    }
}
