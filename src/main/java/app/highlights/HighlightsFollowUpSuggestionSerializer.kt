/*
 * Hand-written serializer for HighlightsFollowUpSuggestion that maps it to a structure with one
 * required string element, label. deserialize loops over the element indexes the decoder reports
 * and stores label, marking it as seen. After endStructure it throws a missing-field error if
 * label never arrived. serialize writes that single element. The file-level suppressions and
 * opt-in let the code use the library's internal helpers.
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
object HighlightsFollowUpSuggestionSerializer : GeneratedSerializer<HighlightsFollowUpSuggestion> {
    /**
     * The element count 1 passed here must equal the number of addElement calls, and false marks
     * label as non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grom.highlights.HighlightsFollowUpSuggestion", this, 1).apply {
            addElement("label", false)
        }

    override fun childSerializers(): Array<KSerializer<*>>  =
        arrayOf(
            String.serializer(),
        )

    override fun deserialize(decoder: Decoder): HighlightsFollowUpSuggestion {
        decoder.beginStructure(descriptor).run {
            var doDecodeIndex = true
            var seen = 0
            var label: String? = null

            while (doDecodeIndex) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        label = decodeStringElement(descriptor, 0)
                        // If the decoder reports index 0 again, the later value replaces the
                        // earlier one.
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> doDecodeIndex = false
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // "label" is required
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, descriptor)
            }
            // The !! cannot fail here because seen equals 1 only after label was assigned.
            return HighlightsFollowUpSuggestion(label!!)
        }
    }

    override fun serialize(encoder: Encoder, value: HighlightsFollowUpSuggestion) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.label)
            endStructure(descriptor)
        }
    }
}
