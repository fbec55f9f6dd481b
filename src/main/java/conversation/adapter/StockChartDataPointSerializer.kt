/*
 * A kotlinx.serialization serializer for StockChartDataPoint with two required elements: a string
 * timestamp and a double value. The descriptor fixes their names and indices, and childSerializers
 * supplies the string and double serializers in that order. deserialize decodes elements in
 * whatever order the format gives and marks each with a bit in a mask. It throws if either is
 * missing. serialize always writes both elements, since neither is optional.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object StockChartDataPointSerializer : GeneratedSerializer<StockChartDataPoint> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ai.x.grom.conversation.adapter.StockChartDataPoint",
            this,
            2
        )
            .apply {
                // Neither element is flagged optional, so both keys must appear in the input.
                addElement("timestamp")
                addElement("value")
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        DoubleSerializer
    )

    override fun deserialize(
        decoder: Decoder
    ): StockChartDataPoint {
        val descriptor = descriptor
        var timestamp: String? = null
        // A double cannot start as null, so 0.0 is a placeholder. Only the mask tells whether
        // value was actually read.
        var value = 0.0
        // Bits: timestamp 0x1, value 0x2.
        var mask0 = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        var shouldDecode = true
        loop@ while (shouldDecode) {
			val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldDecode = false
				}

				0 -> {
					timestamp = compositeDecoder.decodeStringElement(descriptor, 0)
                    mask0 = mask0 or 0x1                }

                1 -> {
					value = compositeDecoder.decodeDoubleElement(descriptor, 1)
                    mask0 = mask0 or 0x2                }

                else -> throw UnknownFieldException(index)
            }
        }
		compositeDecoder.endStructure(descriptor)
		// both elements are required
		if ((mask0 and 0x3) != 0x3) {
			throwMissingFieldException(mask0, 0x3, descriptor)
		}
        // The timestamp assertion relies on the mask check above having confirmed bit 0x1.
        return StockChartDataPoint(
            timestamp!!,
            value
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: StockChartDataPoint
    ) {
        // Both elements are written in index order with no default check, so the output always
        // contains timestamp and value.
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.timestamp)
        compositeEncoder.encodeDoubleElement(descriptor, 1, value.value)
		compositeEncoder.endStructure(descriptor)
	}
}
