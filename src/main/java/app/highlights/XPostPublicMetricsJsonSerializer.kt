/*
 * Serializer for XPostPublicMetricsJson with four optional nullable Int elements at indexes 0 to
 * 3: viewCount, likeCount, replyCount and retweetCount. deserialize fills whichever counts the
 * decoder reports, leaves the rest null and does no required-field check. serialize writes each
 * count only when it is non-null or when the encoder wants defaults. Output from the default
 * configuration therefore carries only the counts that are known.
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
object XPostPublicMetricsJsonSerializer : GeneratedSerializer<XPostPublicMetricsJson> {
    /**
     * The count 4 must equal the number of addElement calls, and the element names are the keys
     * the format reads and writes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grom.highlights.XPostPublicMetricsJson", this, 4).apply {
            addElement("viewCount", true)
            addElement("likeCount", true)
            addElement("replyCount", true)
            addElement("retweetCount", true)
        }

    /**
     * Entries are in element index order; each is nullable because every count may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>>  =
        arrayOf(
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): XPostPublicMetricsJson {
        decoder.beginStructure(descriptor).run {
            var doDecodeIndex = true
            var viewCount: Int? = null
            var likeCount: Int? = null
            var replyCount: Int? = null
            var retweetCount: Int? = null

            while (doDecodeIndex) {
                when (val index = decodeElementIndex(descriptor)) {
                    // Decoding goes through the nullable path, so a count given as null stays null
                    // instead of failing.
                    0 -> viewCount = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), viewCount)
                    1 -> likeCount = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), likeCount)
                    2 -> replyCount = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), replyCount)
                    3 -> retweetCount = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), retweetCount)
                    CompositeDecoder.DECODE_DONE -> doDecodeIndex = false
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Arguments are positional, so their order must match the XPostPublicMetricsJson
            // constructor: view, like, reply, retweet.
            return XPostPublicMetricsJson(viewCount, likeCount, replyCount, retweetCount)
        }
    }

    override fun serialize(encoder: Encoder, value: XPostPublicMetricsJson) {
        encoder.beginStructure(descriptor).run {
            val shouldEncodeDefault0 = shouldEncodeElementDefault(descriptor, 0)
            // Null counts are omitted unless defaults are requested, because null equals the
            // declared default.
            if (shouldEncodeDefault0 || value.viewCount != null) {
                encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.viewCount)
            }
            val shouldEncodeDefault1 = shouldEncodeElementDefault(descriptor, 1)
            if (shouldEncodeDefault1 || value.likeCount != null) {
                encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.likeCount)
            }
            val shouldEncodeDefault2 = shouldEncodeElementDefault(descriptor, 2)
            if (shouldEncodeDefault2 || value.replyCount != null) {
                encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.replyCount)
            }
            val shouldEncodeDefault3 = shouldEncodeElementDefault(descriptor, 3)
            if (shouldEncodeDefault3 || value.retweetCount != null) {
                // Example: metrics with viewCount = 100 and likeCount = 5 and the others null,
                // written with defaults off, produce just those two entries.
                encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.retweetCount)
            }
            endStructure(descriptor)
        }
    }
}
