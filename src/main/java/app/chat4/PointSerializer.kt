/*
 * Converts a chart Point to and from a two-element structure through kotlinx.serialization, with
 * epochMillis at index 0 as a Long and value at index 1 as a Double. Deserializing loops over the
 * indices the decoder reports, stores each value and sets its bit in a presence mask, then hands
 * the mask and both values to a constructor of Point. Serializing encodes epochMillis, then value,
 * between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.chat4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Serializer of a chart point: both epochMillis and value are required. */
object PointSerializer : GeneratedSerializer<Point> {
    /**
     * The optional flag is false for both elements, so neither is treated as having a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("app.chat4.Point", this, 2).apply {
        addElement("epochMillis", false)
        addElement("value", false)
    }

    /**
     * The child serializers are listed in the same order as the element indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer, DoubleSerializer)

    override fun deserialize(decoder: Decoder): Point {
        val input = decoder.beginStructure(descriptor)
        // Bit 0 records epochMillis and bit 1 records value; a point with both present yields 3.
        var seen = 0
        var epochMillis = 0L
        var value = 0.0
        loop@ while (true) {
            // Reaching DECODE_DONE ends the loop. An unexpected index throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { epochMillis = input.decodeLongElement(descriptor, 0); seen = seen or 1 }
                1 -> { value = input.decodeDoubleElement(descriptor, 1); seen = seen or 2 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The Java constructor reports missing elements from the mask.
        return Point(seen, epochMillis, value)
    }

    override fun serialize(encoder: Encoder, value: Point) {
        val output = encoder.beginStructure(descriptor)
        output.encodeLongElement(descriptor, 0, value.epochMillis)
        output.encodeDoubleElement(descriptor, 1, value.value)
        output.endStructure(descriptor)
    }
}
