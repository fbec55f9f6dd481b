/*
 * A kotlinx.serialization serializer for ImageCard with four elements: id, cardType, image and
 * caption. The descriptor fixes their names and indices, and childSerializers supplies the element
 * serializers in the same order. deserialize reads elements in any order the format gives, tracks
 * each seen index in a bit mask, and rejects input lacking id or cardType. serialize writes id and
 * cardType unconditionally. It writes image and caption only when they are non-null or the format
 * wants defaults encoded, which mirrors their optional flags in the descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ImageCardSerializer : GeneratedSerializer<ImageCard> {
    /**
     * Indices 0 to 3 come from this order. image and caption are flagged optional, so a missing
     * key is allowed for them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ai.x.grom.conversation.adapter.ImageCard",
            this,
            4
        )
            .apply {
                addElement("id")
                addElement("cardType")
                addElement("image", true)
                addElement("caption", true)
            }

    /**
     * Index order matches the descriptor. The nullable wrappers let image and caption decode from
     * an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        ImageSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): ImageCard {
        val descriptor = descriptor
        var id: String? = null
        var cardType: String? = null
        var image: Image? = null
        var caption: String? = null
        // Bits: id 0x1, cardType 0x2, image 0x4, caption 0x8.
        var mask0 = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        var shouldDecode = true
        loop@ while (shouldDecode) {
			val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldDecode = false
				}

				0 -> {
					id = compositeDecoder.decodeStringElement(descriptor, 0)
					mask0 = mask0 or 0x1
				}
				1 -> {
					cardType = compositeDecoder.decodeStringElement(descriptor, 1)
					mask0 = mask0 or 0x2
				}
				2 -> {
					// Passes the current image as the previous value, so a repeated key is decoded
					// with what was already read.
					image = compositeDecoder.decodeNullableSerializableElement(
						descriptor,
						2,
						ImageSerializer,
						image
					)
					mask0 = mask0 or 0x4
				}

				3 -> {
					caption = compositeDecoder.decodeNullableSerializableElement(
						descriptor,
						3,
						StringSerializer,
						caption
					)
					mask0 = mask0 or 0x8
				}

                else -> throw UnknownFieldException(index)
            }
        }
		compositeDecoder.endStructure(descriptor)
		// id and cardType are required
		if ((mask0 and 0x3) != 0x3) {
			throwMissingFieldException(mask0, 0x3, descriptor)
		}
        // The mask check ensures both required strings were assigned before the assertions. image
        // and caption remain null when absent.
        return ImageCard(
            id!!,
            cardType!!,
            image,
            caption
        )
    }

    override fun serialize(encoder: Encoder, value: ImageCard) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.cardType)
        // A null image is skipped unless the format requests default values, so the output may
        // lack this key entirely.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.image != null) {
			compositeEncoder.encodeNullableSerializableElement(
				descriptor,
				2,
				ImageSerializer,
				value.image
			)
		}
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.caption != null) {
			compositeEncoder.encodeNullableSerializableElement(
				descriptor,
				3,
				StringSerializer,
				value.caption
			)
		}
		compositeEncoder.endStructure(descriptor)
	}
}
