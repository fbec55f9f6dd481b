/*
 * Serializer for HighlightsFollowup that maps it to three required string elements, followupId,
 * label and prompt, at indexes 0 to 2. deserialize collects each element as the decoder reports
 * its index and tracks which ones arrived in a bitmask. It then closes the structure and rejects
 * input that lacks any of them. serialize writes all three in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.highlights

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object HighlightsFollowupSerializer : GeneratedSerializer<HighlightsFollowup> {
    /**
     * The element count 3 must match the three addElement calls, and each index here must line up
     * with childSerializers and with the when branches below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grom.highlights.HighlightsFollowup", this, 3).apply {
            addElement("followupId", false)
            addElement("label", false)
            addElement("prompt", false)
        }

    override fun childSerializers(): Array<KSerializer<*>>  =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )

    override fun deserialize(decoder: Decoder): HighlightsFollowup {
        decoder.beginStructure(descriptor).run {
            var doDecodeIndex = true
            // Bit 1 stands for followupId, 2 for label and 4 for prompt; each branch ORs in its
            // bit, so the order in which elements arrive does not matter.
            var seen = 0
            var followupId: String? = null
            var label: String? = null
            var prompt: String? = null

            while (doDecodeIndex) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        followupId = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        label = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        prompt = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    CompositeDecoder.DECODE_DONE -> doDecodeIndex = false
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // all three fields are required
            if ((seen and 7) != 7) {
                // Example: input with only followupId and prompt gives seen = 1 or 4 = 5, and 5
                // and 7 = 5, so this throws with a mask that reports label as missing.
                throwMissingFieldException(seen, 7, descriptor)
            }
            // The !! calls hold because reaching this line means all three bits were set.
            return HighlightsFollowup(followupId!!, label!!, prompt!!)
        }
    }

    override fun serialize(encoder: Encoder, value: HighlightsFollowup) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.followupId)
            encodeStringElement(descriptor, 1, value.label)
            encodeStringElement(descriptor, 2, value.prompt)
            endStructure(descriptor)
        }
    }
}
