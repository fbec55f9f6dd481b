/*
 * Encodes and decodes SportsScheduleCardRaw as a six-element structure in which id, cardType,
 * sport and visuals are required and variant and answer may be absent. It depends on
 * kotlinx.serialization internal APIs, hence the suppressions and the opt-in. Decoding collects
 * fields in any order, marks the required ones in a bit mask and checks that mask after the
 * structure ends. Encoding writes the required fields unconditionally and the nullable ones only
 * when they are non-null or when defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object SportsScheduleCardRawSerializer : GeneratedSerializer<SportsScheduleCardRaw> {
    /**
     * Each element's index fixes its mask bit as 1 shl index: id is 0x1, cardType 0x2, sport 0x8
     * and visuals 0x20.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grom.conversation.adapter.SportsScheduleCardRaw", this, 6).apply {
            addElement("id", isOptional = false)
            addElement("cardType", isOptional = false)
            addElement("variant", isOptional = true)
            addElement("sport", isOptional = false)
            addElement("answer", isOptional = true)
            addElement("visuals", isOptional = false)
        }

    private val nullableString = String.serializer().nullable
    private val nullableAnswer = SportsAnswerSerializer.nullable

    /**
     * This uses the same index order as the descriptor. visuals uses ScheduleVisualsSerializer
     * without a nullable wrapper because the element is required.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), nullableString, String.serializer(), nullableAnswer, ScheduleVisualsSerializer)

    override fun deserialize(decoder: Decoder): SportsScheduleCardRaw {
        val d = decoder.beginStructure(descriptor)
        // bit mask of the required elements decoded so far
        var seen = 0
        var id: String? = null
        var cardType: String? = null
        var variant: String? = null
        var sport: String? = null
        var answer: SportsAnswer? = null
        var visuals: ScheduleVisuals? = null
        loop@ while (true) {
            when (val i = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    id = d.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    cardType = d.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> variant = d.decodeNullableSerializableElement(descriptor, 2, nullableString, variant)
                3 -> {
                    sport = d.decodeStringElement(descriptor, 3)
                    // 0x8 is 1 shl 3, matching sport's descriptor index rather than its position
                    // among the required fields.
                    seen = seen or 0x8
                }
                4 -> answer = d.decodeNullableSerializableElement(descriptor, 4, nullableAnswer, answer)
                5 -> {
                    // visuals is a nested structure decoded by ScheduleVisualsSerializer. Because
                    // it is required, it sets bit 0x20 for index 5.
                    visuals = d.decodeSerializableElement(descriptor, 5, ScheduleVisualsSerializer, visuals)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // 0x2b = 0x1 + 0x2 + 0x8 + 0x20, the bits of the four required indices. Example: input
        // missing sport gives seen = 0x23, and 0x23 and 0x2b is 0x23, not 0x2b, so the
        // missing-field error is thrown.
        if ((seen and 0x2b) != 0x2b) throwMissingFieldException(seen, 0x2b, descriptor)
        // The !! assertions hold because the mask check above guarantees that every required local
        // was assigned.
        return SportsScheduleCardRaw(id!!, cardType!!, variant, sport!!, answer, visuals!!)
    }

    override fun serialize(encoder: Encoder, value: SportsScheduleCardRaw) {
        val e = encoder.beginStructure(descriptor)
        e.encodeStringElement(descriptor, 0, value.id)
        e.encodeStringElement(descriptor, 1, value.cardType)
        if (e.shouldEncodeElementDefault(descriptor, 2) || value.variant != null) e.encodeNullableSerializableElement(descriptor, 2, nullableString, value.variant)
        e.encodeStringElement(descriptor, 3, value.sport)
        if (e.shouldEncodeElementDefault(descriptor, 4) || value.answer != null) e.encodeNullableSerializableElement(descriptor, 4, nullableAnswer, value.answer)
        // visuals is non-null and required, so it is always written, unlike variant and answer.
        e.encodeSerializableElement(descriptor, 5, ScheduleVisualsSerializer, value.visuals)
        e.endStructure(descriptor)
    }
}
