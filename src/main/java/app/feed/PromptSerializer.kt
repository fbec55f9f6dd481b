/*
 * Serializes and deserializes Prompt as three elements: a required text string and two optional
 * booleans. Decoding reads element indices until the decoder reports the end, records each element
 * that arrived in a bit mask, and fails if text never appeared. Flags that are absent stay false.
 * Encoding always writes text, and writes each flag only when it is true or the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.feed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer of [Prompt]: "text" is required, the two flags are written only when set
 * or when defaults are encoded.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PromptSerializer : GeneratedSerializer<Prompt> {
    /**
     * The order in which elements are added fixes the indices used below: 0 is text, 1 is
     * isQueryRejected and 2 is altered. The true argument marks an element as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ai.x.grom.image.api.model.GrokImageFeedContract.Prompt", this, 3
        ).let { desc ->
            desc.addElement("text", false)
            desc.addElement("isQueryRejected", true)
            desc.addElement("altered", true)
            desc
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), Boolean.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): Prompt {
        val d = decoder.beginStructure(descriptor)
        var text: String? = null
        // Bit mask of the elements read so far: 1 is text, 2 is isQueryRejected and 4 is altered.
        // For example, reading only text and altered gives 5.
        var seen = 0
        var isQuery = false
        var altered = false
        var loop = true
        while (loop) {
            // -1 is the decoder's end-of-structure marker, and any index outside 0..2 is rejected.
            when (val i = d.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    text = d.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    isQuery = d.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    altered = d.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // Only text is required, so only bit 1 is checked. For example, a seen value of 6 throws a
        // missing-field error.
        if (seen and 1 == 0) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return Prompt(text!!, isQuery, altered)
    }

    override fun serialize(encoder: Encoder, value: Prompt) {
        val e = encoder.beginStructure(descriptor)
        e.encodeStringElement(descriptor, 0, value.text)
        // The default is false, so the flag is left out unless it is true or the format encodes
        // defaults.
        if (e.shouldEncodeElementDefault(descriptor, 1) || value.isQueryRejected) {
            e.encodeBooleanElement(descriptor, 1, value.isQueryRejected)
        }
        if (e.shouldEncodeElementDefault(descriptor, 2) || value.altered) {
            e.encodeBooleanElement(descriptor, 2, value.altered)
        }
        e.endStructure(descriptor)
    }
}
