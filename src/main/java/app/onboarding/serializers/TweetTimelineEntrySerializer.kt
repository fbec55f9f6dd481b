// The serializer is written against the serialization plugin's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus
import com.x.thrift.onboarding.injections.thriftjava.TweetTimelineEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TweetTimelineEntrySerializer : GeneratedSerializer<TweetTimelineEntry> {
    /**
     * All three elements are optional. tweetId is a plain Long whose default is 0, and the other
     * two are nullable.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TweetTimelineEntry", this, 3).apply {
        addElement("tweetId", isOptional = true)
        addElement("inNetworkStatus", isOptional = true)
        addElement("relevanceScore", isOptional = true)
    }

    /**
     * The order follows the descriptor: a non-nullable Long for tweetId, then nullable serializers
     * for inNetworkStatus and relevanceScore, since both of those fields may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val inNetworkStatusSerializer = (TweetTimelineEntry.lazySerializers[1].value as KSerializer<Any>).nullable
        val relevanceScoreSerializer = DoubleSerializer.nullable
        return arrayOf(
            LongSerializer,
            inNetworkStatusSerializer,
            relevanceScoreSerializer
        )
    }

    override fun deserialize(decoder: Decoder): TweetTimelineEntry {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = TweetTimelineEntry.lazySerializers
        // Bits of the elements that were read
        var seen = 0
        // tweetId starts at 0L instead of null because it is read as a primitive, so a missing
        // tweetId arrives as 0 with bit 1 clear.
        var tweetId = 0L
        var inNetworkStatus: InNetworkStatus? = null
        var relevanceScore: Double? = null

        loop@ do {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Read with decodeLongElement, no previous value is passed, so a repeated
                    // tweetId keeps only the last one.
                    tweetId = input.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    inNetworkStatus = input.decodeNullableSerializableElement(descriptor, 1, lazySerializers[1].value as KSerializer<InNetworkStatus>, inNetworkStatus)
                    seen = seen or 2
                }
                2 -> {
                    relevanceScore = input.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer, relevanceScore)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        } while (true)

        input.endStructure(descriptor)
        // For example, input holding only relevanceScore gives seen 4, tweetId 0 and a null
        // inNetworkStatus.
        return TweetTimelineEntry(
            seen,
            tweetId,
            inNetworkStatus,
            relevanceScore
        )
    }

    override fun serialize(encoder: Encoder, value: TweetTimelineEntry) {
        val output = encoder.beginStructure(descriptor)
        // A tweetId of 0 counts as the default and is omitted unless the format encodes defaults,
        // so it reads back as 0 with bit 1 clear in seen.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.tweetId != 0L) {
            output.encodeLongElement(descriptor, 0, value.tweetId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.inNetworkStatus != null) {
            // Uses index 1 of the same lazySerializers list as deserialize, so both directions
            // handle inNetworkStatus with the same serializer.
            output.encodeNullableSerializableElement(descriptor, 1, TweetTimelineEntry.lazySerializers[1].value as KSerializer<Any>, value.inNetworkStatus)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.relevanceScore != null) {
            // A null relevanceScore is skipped the same way, while any non-null value, 0.0
            // included, is always written.
            output.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer, value.relevanceScore)
        }
        output.endStructure(descriptor)
    }
}
