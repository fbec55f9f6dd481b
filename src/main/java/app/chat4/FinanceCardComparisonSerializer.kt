/*
 * Reads and writes FinanceCardComparison as a six-element structure. The order of the addElement
 * calls fixes element indexes 0 to 5, and childSerializers, deserialize and serialize all share
 * those indexes. Decoding accepts elements in any order, records which ones arrived in a bitmask,
 * and passes that mask with the raw values to the class's mask-taking constructor. Encoding always
 * writes id, entities and durations; it writes type, createdAt and timeZoneId only when the format
 * asks for defaults or the value differs from its default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FinanceCardComparisonSerializer : GeneratedSerializer<FinanceCardComparison> {
    override val descriptor: SerialDescriptor

    init {
        descriptor = PluginGeneratedSerialDescriptor(
            "ai.x.grom.chat.GrokChatComponent.CardAttachment.FinanceCardComparison",
            this,
            6,
        ).apply {
            // The second argument marks an element as optional: id, entities and durations are
            // required, while type, createdAt and timeZoneId may be missing from the input.
            addElement("id", false)
            addElement("type", true)
            addElement("createdAt", true)
            addElement("timeZoneId", true)
            addElement("entities", false)
            addElement("durations", false)
        }
    }

    /**
     * The order must match the descriptor indexes. The list serializers for entities and durations
     * come from the class's own childSerializers entries 4 and 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serDesc = FinanceCardComparison.childSerializers
        val stringSerializer = String.serializer()
        return arrayOf(
            CardId.serializer(),
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            serDesc[4].value,
            serDesc[5].value,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FinanceCardComparison {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val serDesc = FinanceCardComparison.childSerializers
        var decodeSequentially = true
        var seen1 = 0
        var id: String? = null
        var type: String? = null
        var createdAt: String? = null
        var timeZoneId: String? = null
        var entities: List<*>? = null
        var durations: List<*>? = null
        while (decodeSequentially) {
            // decodeElementIndex returns -1 once no elements remain, which ends the loop; an index
            // outside 0 to 5 throws UnknownFieldException.
            when (val input = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> decodeSequentially = false
                0 -> {
                    // The id travels as a CardId and is unwrapped to its String value. If the id
                    // appears twice, the second decode receives the earlier value, wrapped again,
                    // as the previous value.
                    id = beginStructure.decodeSerializableElement(
                        descriptor,
                        0,
                        CardId.serializer(),
                        id?.let { CardId(it) },
                    ).value
                    // Each element sets its own bit: id 1, type 2, createdAt 4, timeZoneId 8,
                    // entities 16, durations 32. Input with only id, entities and durations gives
                    // 1 + 16 + 32 = 49.
                    seen1 = seen1 or 1
                }
                1 -> {
                    type = beginStructure.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 2
                }
                2 -> {
                    createdAt = beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), createdAt)
                    seen1 = seen1 or 4
                }
                3 -> {
                    timeZoneId = beginStructure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), timeZoneId)
                    seen1 = seen1 or 8
                }
                4 -> {
                    entities = beginStructure.decodeSerializableElement(
                        descriptor,
                        4,
                        serDesc[4].value as KSerializer<List<*>>,
                        entities,
                    )
                    seen1 = seen1 or 16
                }
                5 -> {
                    durations = beginStructure.decodeSerializableElement(
                        descriptor,
                        5,
                        serDesc[5].value as KSerializer<List<*>>,
                        durations,
                    )
                    seen1 = seen1 or 32
                }
                else -> throw UnknownFieldException(input)
            }
        }
        beginStructure.endStructure(descriptor)
        // Elements that never arrived are still null at this point; the seen1 mask is what tells
        // the constructor which elements were present.
        return FinanceCardComparison(seen1, id, type, createdAt, timeZoneId, entities, durations)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FinanceCardComparison) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(descriptor, 0, CardId.serializer(), value.id)
        // When the type is "finance_card" and the format skips defaults, the type element is left
        // out; any other type is always written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.type != "finance_card") {
            beginStructure.encodeStringElement(descriptor, 1, value.type)
        }
        // A null createdAt, like a null timeZoneId below, is left out unless the format asks for
        // defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.createdAt != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.createdAt)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.timeZoneId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.timeZoneId)
        }
        val serDesc = FinanceCardComparison.childSerializers
        beginStructure.encodeSerializableElement(descriptor, 4, serDesc[4].value as KSerializer<List<*>>, value.entities)
        beginStructure.encodeSerializableElement(descriptor, 5, serDesc[5].value as KSerializer<List<*>>, value.durations)
        beginStructure.endStructure(descriptor)
    }
}
