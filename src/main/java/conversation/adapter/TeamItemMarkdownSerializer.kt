/*
 * Converts TeamItemMarkdown to and from any kotlinx.serialization format as a two-element
 * structure of strings, scope at index 0 and table at index 1. The descriptor, childSerializers,
 * deserialize and serialize all refer to these same indices, so they must stay in step. Decoding
 * reads elements in whatever order the decoder yields them, sets bit 1 for scope and bit 2 for
 * table, and throws a missing-field error unless the mask reaches 3. Indices outside 0 and 1 raise
 * UnknownFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package conversation.adapter

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TeamItemMarkdownSerializer : GeneratedSerializer<TeamItemMarkdown> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.x.grom.conversation.adapter.TeamItemMarkdown",
        this,
        2
    ).apply {
        addElement("scope", isOptional = false)
        addElement("table", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): TeamItemMarkdown {
        var seenMask = 0
        // Both fields start as null because strings have no neutral default, and a field that is
        // sent twice keeps its last value.
        var scope: String? = null
        var table: String? = null

        decoder.decodeStructure(descriptor) {
            var loop = true
            while (loop) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        scope = decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        table = decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    CompositeDecoder.DECODE_DONE -> loop = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Both fields are required
        if ((seenMask and 3) != 3) {
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        // The !! assertions cannot fail here, because a mask of 3 means both strings were decoded.
        return TeamItemMarkdown(scope!!, table!!)
    }

    override fun serialize(encoder: Encoder, value: TeamItemMarkdown) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.scope)
            encodeStringElement(descriptor, 1, value.table)
        }
    }
}
