/*
 * Converts Affiliate to and from a three-element structure with kotlinx.serialization, written by
 * hand in the shape the serialization plugin generates. The descriptor is built once in the
 * object's init block. Its element indices 0, 1 and 2 are shared by serialize, deserialize and
 * childSerializers, so all three must stay in the same order. The serializer for element 2 comes
 * from Affiliate.lazySerializers. Decoding records each element it reads in a bitmask, then checks
 * that both strings were present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.ui.common2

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
import app.models.TimelineUrl

object AffiliateSerializer : GeneratedSerializer<Affiliate> {
    override val descriptor: SerialDescriptor

    /**
     * The descriptor must be complete before any call to serialize or deserialize. The true flag
     * on onClickOpenUrl marks it optional, so input that leaves it out still decodes.
     */
    init {
        val serialDescriptor =
            PluginGeneratedSerialDescriptor("com.x.ui.common.UsernameBadgeType.Affiliate", this, 3)
        serialDescriptor.addElement("contentDescription", false)
        serialDescriptor.addElement("badgeImageUrl", false)
        serialDescriptor.addElement("onClickOpenUrl", true)
        descriptor = serialDescriptor
    }

    override fun serialize(encoder: Encoder, value: Affiliate) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.run {
            encodeStringElement(descriptor, 0, value.contentDescription)
            encodeStringElement(descriptor, 1, value.badgeImageUrl)
            // The link is written only when it is non-null or the format asks for defaults to be
            // encoded. For example, Affiliate("a", "b") normally encodes just elements 0 and 1,
            // and decoding that output gives null for the link again.
            if (shouldEncodeElementDefault(
                    descriptor,
                    2
                ) || value.onClickOpenUrl != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    2,
                    Affiliate.lazySerializers[2]!!.value,
                    value.onClickOpenUrl
                )
            }
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The array is indexed like the descriptor. Element 2 is wrapped in nullable because the field
     * may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            Affiliate.lazySerializers[2]!!.value.nullable
        )
    }

    override fun deserialize(decoder: Decoder): Affiliate {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = Affiliate.lazySerializers

        var contentDescription: String? = null
        var decoding = true
        var bitMask = 0
        var badgeImageUrl: String? = null
        var onClickOpenUrl: TimelineUrl? = null
        // Elements are taken in whatever order the decoder reports them until DECODE_DONE. Index 0
        // sets bit 1, index 1 sets bit 2 and index 2 sets bit 4.
        while (decoding) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    contentDescription = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    badgeImageUrl = compositeDecoder.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    // The value read so far is passed as the previous value, so a format that
                    // supports updates can build on it if the element appears again.
                    onClickOpenUrl = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        lazySerializers[2]!!.value,
                        onClickOpenUrl
                    )
                    bitMask = bitMask or 4
                }
                else -> {
                    // An index above 2 is rejected, not skipped.
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Elements 0 and 1 are required; element 2 stays null when it was not read.
        if ((bitMask and 3) != 3) {
            // The seen mask is checked against the required mask 3. For example, mask 5 (elements
            // 0 and 2) lacks bit 2, so badgeImageUrl is reported as missing.
            throwMissingFieldException(bitMask, 3, descriptor)
        }
        // The two !! cannot fail here because the bitmask check above has already passed.
        return Affiliate(
            contentDescription!!,
            badgeImageUrl!!,
            if ((bitMask and 4) == 0) null else onClickOpenUrl
        )
    }
}
