/*
 * A kotlinx.serialization serializer for ScheduleDetails with two optional list elements,
 * scheduled and completed. Both the descriptor's child serializers and the per-element calls take
 * their serializers from ScheduleDetails.serializers by index. No presence mask is kept, because
 * neither element is required. A missing element decodes to an empty list rather than failing. On
 * encoding, an empty list is left out unless the format asks for defaults, so an empty list and an
 * absent key read back the same way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ScheduleDetailsSerializer : GeneratedSerializer<ScheduleDetails> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ai.x.grom.conversation.adapter.ScheduleDetails",
            this,
            2
        )
            .apply {
                // Both elements are flagged optional, so input containing neither key still
                // decodes successfully.
                addElement("scheduled", true)
                addElement("completed", true)
            }

    /**
     * Index 0 maps to scheduled and index 1 to completed, matching the descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ScheduleDetails.serializers[0].value,
        ScheduleDetails.serializers[1].value
    )

    override fun deserialize(
        decoder: Decoder
    ): ScheduleDetails {
        val descriptor = descriptor
        var scheduled: List<Any>? = null
        var completed: List<Any>? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var shouldDecode = true
        loop@ while (shouldDecode) {
            // Indices outside 0 and 1 raise UnknownFieldException, and DECODE_DONE ends the loop.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldDecode = false
                }

                // The current list is passed as the previous value, so a repeated key reaches the
                // decoder with what was already read.
                0 -> scheduled = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    0,
                    ScheduleDetails.serializers[0].value,
                    scheduled
                )

                1 -> completed = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    1,
                    ScheduleDetails.serializers[1].value,
                    completed
                )

                else -> throw UnknownFieldException(index)
            }
        }
		compositeDecoder.endStructure(descriptor)
        // A key that never appeared leaves its variable null, which becomes an empty list. For
        // example, input with only scheduled yields completed = emptyList().
        return ScheduleDetails(
            scheduled ?: emptyList(),
            completed ?: emptyList()
        )
    }

    override fun serialize(encoder: Encoder, value: ScheduleDetails) {
		val descriptor = descriptor
		val compositeEncoder = encoder.beginStructure(descriptor)
		// List equality is structural, so any empty list compares equal to emptyList and is
		// skipped. A list with one entry is written.
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.scheduled != emptyList<Any>()) {
			compositeEncoder.encodeSerializableElement(
				descriptor,
				0,
				ScheduleDetails.serializers[0].value,
				value.scheduled
			)
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.completed != emptyList<Any>()) {
			compositeEncoder.encodeSerializableElement(
				descriptor,
				1,
				ScheduleDetails.serializers[1].value,
				value.completed
			)
		}
		compositeEncoder.endStructure(descriptor)
	}
}
