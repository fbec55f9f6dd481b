/*
 * Serializer for XPostMentionJson with three optional nullable elements: username, start and end.
 * deserialize starts every field at null and fills those the decoder reports, and it never fails
 * for a missing one, so an empty structure yields an all-null mention. serialize skips null fields
 * unless the encoder asks for defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.highlights

import kotlinx.serialization.InternalSerializationApi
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

@OptIn(InternalSerializationApi::class)
object XPostMentionJsonSerializer : GeneratedSerializer<XPostMentionJson> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grom.highlights.XPostMentionJson", this, 3).apply {
            // true marks each element optional, which lets decoding finish without it.
            addElement("username", true)
            addElement("start", true)
            addElement("end", true)
        }

    override fun childSerializers(): Array<KSerializer<*>>  =
        arrayOf(
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): XPostMentionJson {
        decoder.beginStructure(descriptor).run {
            var doDecodeIndex = true
            var username: String? = null
            var start: Int? = null
            var end: Int? = null

            while (doDecodeIndex) {
                when (val index = decodeElementIndex(descriptor)) {
                    // The current value is passed in as the previous one, and an explicit null in
                    // the input stores null.
                    0 -> username = decodeNullableSerializableElement(descriptor, 0, String.serializer(), username)
                    1 -> start = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), start)
                    2 -> end = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), end)
                    CompositeDecoder.DECODE_DONE -> doDecodeIndex = false
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // No missing-field check is needed, since every element is optional and null is a
            // valid value for each.
            return XPostMentionJson(username, start, end)
        }
    }

    override fun serialize(encoder: Encoder, value: XPostMentionJson) {
        encoder.beginStructure(descriptor).run {
            // shouldEncodeElementDefault is true when the format is configured to write defaults;
            // otherwise a null username, which equals its default, is left out.
            val shouldEncodeDefault0 = shouldEncodeElementDefault(descriptor, 0)
            if (shouldEncodeDefault0 || value.username != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.username)
            }
            val shouldEncodeDefault1 = shouldEncodeElementDefault(descriptor, 1)
            if (shouldEncodeDefault1 || value.start != null) {
                encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.start)
            }
            val shouldEncodeDefault2 = shouldEncodeElementDefault(descriptor, 2)
            // Example: username = "a", start = 3, end = null with defaults off writes username and
            // start only. Decoding that output gives end = null again, so the value round-trips.
            if (shouldEncodeDefault2 || value.end != null) {
                encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.end)
            }
            endStructure(descriptor)
        }
    }
}
