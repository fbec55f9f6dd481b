/*
 * Converts HighlightsUrlEntity to and from any kotlinx.serialization format as a structure of five
 * required elements: three strings followed by two ints. The descriptor, the childSerializers
 * array and both methods share the same index order, 0 to 4, so changing one means changing all of
 * them. Decoding accepts elements in whatever order the decoder returns them and records each one
 * in a bitmask. It builds the entity only once all five have been seen. Encoding writes all five
 * in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.highlights

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal object HighlightsUrlEntitySerializer : GeneratedSerializer<HighlightsUrlEntity> {
    /**
     * The 5 is the element count and must match the five addElement calls below.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ai.x.grom.highlights.HighlightsUrlEntity", this, 5)

    init {
        // Elements are registered in index order, and false marks each one as non-optional, which
        // matches the missing-field check in deserialize.
        descriptor.addElement("url", false)
        descriptor.addElement("expandedUrl", false)
        descriptor.addElement("displayUrl", false)
        descriptor.addElement("start", false)
        descriptor.addElement("end", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The serializer order matches the element indexes: the three URL strings first, then the
        // start and end ints.
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, IntSerializer, IntSerializer)
    }

    override fun deserialize(decoder: Decoder): HighlightsUrlEntity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set when element n is decoded, so a complete object yields 0x1f.
        var seen = 0
        var url: String? = null
        var expandedUrl: String? = null
        var displayUrl: String? = null
        // The ints default to 0, but the mask check rejects any input where they were never
        // decoded.
        var start = 0
        var end = 0
        while (true) {
            // An index of -1 means there are no more elements, and any index above 4 throws
            // UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    compositeDecoder.endStructure(descriptor)
                    // Every element is required.
                    if (0x1f != (seen and 0x1f)) {
                        // For example, reading only url and start leaves seen at 9, which fails
                        // the check, and the exception reports the missing fields from the mask.
                        throwMissingFieldException(seen, 0x1f, descriptor)
                    }
                    // The non-null assertions hold because the mask check above guarantees that
                    // every string was decoded.
                    return HighlightsUrlEntity(url!!, expandedUrl!!, displayUrl!!, start, end)
                }
                0 -> {
                    url = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    expandedUrl = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    displayUrl = compositeDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    start = compositeDecoder.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    end = compositeDecoder.decodeIntElement(descriptor, 4)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: HighlightsUrlEntity) {
        // Writes each element unconditionally, using the same indexes that deserialize reads.
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.url)
        compositeEncoder.encodeStringElement(descriptor, 1, value.expandedUrl)
        compositeEncoder.encodeStringElement(descriptor, 2, value.displayUrl)
        compositeEncoder.encodeIntElement(descriptor, 3, value.start)
        compositeEncoder.encodeIntElement(descriptor, 4, value.end)
        compositeEncoder.endStructure(descriptor)
    }
}
