/*
 * A hand-written kotlinx.serialization serializer that converts a FinanceCardSingle to and from a
 * structured record of eight indexed elements. serialize writes id and cardType first. It then
 * writes the four optional strings only when they are present or when the format asks for
 * defaults, and finishes with entity and chartData. deserialize accepts elements in any order and
 * records each one in a bit mask. It then checks that mask for the required elements, so the
 * indices in descriptor, serialize, deserialize and the mask bits must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package conversation.adapter

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object FinanceCardSingleSerializer : KSerializer<FinanceCardSingle> {
    /**
     * Element order here fixes indices 0 to 7 for both directions; createdAt is carried under the
     * key created_at, and the other keys match the property names.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.x.grom.conversation.adapter.FinanceCardSingle") {
        element<String>("id")
        element<String>("cardType")
        // Elements 2 to 5 are optional, so a missing key leaves the property null instead of
        // failing decoding.
        element<String?>("variant", isOptional = true)
        element<String?>("created_at", isOptional = true)
        element<String?>("timeZone", isOptional = true)
        element<String?>("timestamp", isOptional = true)
        element<FinanceEntity>("entity")
        element<ChartData>("chartData")
    }

    override fun serialize(encoder: Encoder, value: FinanceCardSingle) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.cardType)

        // Optional fields are written only when non-null or when defaults are to be encoded
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.variant != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.variant)
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.createdAt != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.createdAt)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.timeZone != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.timeZone)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.timestamp != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.timestamp)
        }

        // entity and chartData are written unconditionally, matching their status as required
        // fields on decode.
        output.encodeSerializableElement(descriptor, 6, FinanceEntity.serializer(), value.entity)
        output.encodeSerializableElement(descriptor, 7, ChartData.serializer(), value.chartData)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FinanceCardSingle {
        // Bit n of seen is set when element n is read; for example, id sets 0x01 and chartData
        // sets 0x80.
        var seen = 0
        var id: String? = null
        var cardType: String? = null
        var variant: String? = null
        var createdAt: String? = null
        var timeZone: String? = null
        var timestamp: String? = null
        var entity: FinanceEntity? = null
        var chartData: ChartData? = null

        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // An index outside 0..7 raises UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { id = input.decodeStringElement(descriptor, 0); seen = seen or 0x01 }
                1 -> { cardType = input.decodeStringElement(descriptor, 1); seen = seen or 0x02 }
                // Passing the current value as the previous one means a key that appears twice
                // leaves its later value.
                2 -> { variant = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), variant); seen = seen or 0x04 }
                3 -> { createdAt = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), createdAt); seen = seen or 0x08 }
                4 -> { timeZone = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), timeZone); seen = seen or 0x10 }
                5 -> { timestamp = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), timestamp); seen = seen or 0x20 }
                6 -> { entity = input.decodeSerializableElement(descriptor, 6, FinanceEntity.serializer(), entity); seen = seen or 0x40 }
                7 -> { chartData = input.decodeSerializableElement(descriptor, 7, ChartData.serializer(), chartData); seen = seen or 0x80 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)

        // Required fields: id, cardType, entity, chartData
        if ((seen and 0xC3) != 0xC3) {
            // 0xC3 is 0x01|0x02|0x40|0x80, the bits for id, cardType, entity and chartData; if
            // only chartData is absent, seen is at most 0x7F, and 0x7F and 0xC3 gives 0x43, not
            // 0xC3, so this throws.
            throwMissingFieldException(seen, 0xC3, descriptor)
        }

        // The non-null assertions hold because the mask check above proves all four required
        // values were decoded.
        return FinanceCardSingle(
            id = id!!,
            cardType = cardType!!,
            variant = variant,
            createdAt = createdAt,
            timeZone = timeZone,
            timestamp = timestamp,
            entity = entity!!,
            chartData = chartData!!
        )
    }
}
