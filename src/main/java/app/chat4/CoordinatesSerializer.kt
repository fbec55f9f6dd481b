/*
 * Converts a Coordinates value to and from a two-element structure through kotlinx.serialization's
 * encoder and decoder, with latitude at index 0 and longitude at index 1, both doubles.
 * Deserializing reads the elements in whatever order the decoder reports them, sets one bit of a
 * mask for each element read, and passes the mask with both values to a constructor of
 * Coordinates. Serializing writes both elements in index order.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Serializer of a latitude and longitude pair: both are required. */
object CoordinatesSerializer : GeneratedSerializer<Coordinates> {
    /**
     * Both elements are added with the optional flag false, so neither may be left out of the
     * encoded form.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("app.chat4.Coordinates", this, 2).apply {
        addElement("latitude", false)
        addElement("longitude", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DoubleSerializer, DoubleSerializer)

    override fun deserialize(decoder: Decoder): Coordinates {
        val input = decoder.beginStructure(descriptor)
        // Bit 0 marks latitude as read and bit 1 marks longitude, so reading both gives 3, and
        // reading only longitude gives 2.
        var seen = 0
        var latitude = 0.0
        var longitude = 0.0
        loop@ while (true) {
            // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { latitude = input.decodeDoubleElement(descriptor, 0); seen = seen or 1 }
                1 -> { longitude = input.decodeDoubleElement(descriptor, 1); seen = seen or 2 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The Java constructor reports missing elements from the mask.
        return Coordinates(seen, latitude, longitude)
    }

    override fun serialize(encoder: Encoder, value: Coordinates) {
        val output = encoder.beginStructure(descriptor)
        output.encodeDoubleElement(descriptor, 0, value.latitude)
        output.encodeDoubleElement(descriptor, 1, value.longitude)
        output.endStructure(descriptor)
    }
}
