/*
 * Reads and writes ImageGenerationCard with kotlinx.serialization in the plugin's generated shape:
 * a descriptor of six named elements, child serializers in the same index order, a decode loop
 * that records in a bit mask which elements arrived, and an encode pass that skips elements still
 * at their default unless the format asks for defaults. Index n must name the same field in the
 * descriptor, childSerializers, deserialize and serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.chat4

import app.chat4.ImageGenerationCard as ChatApi
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ImageGenerationCardSerializer : GeneratedSerializer<ChatApi> {
    override val descriptor: SerialDescriptor = run {
        // This serial name is what formats see; the final 6 is the element count and must match
        // the six addElement calls.
        val d = PluginGeneratedSerialDescriptor("ai.x.grom.chat.GrokChatComponent.CardAttachment.ImageGenerationCard", ImageGenerationCardSerializer, 6)
        d.addElement("id", false)
        // Only id is required; the true flag marks elements 1 to 5 optional, so input may leave
        // them out.
        d.addElement("type", true)
        d.addElement("imageUuid", true)
        d.addElement("imageUrl", true)
        d.addElement("progress", true)
        d.addElement("moderated", true)
        d
    }

    /**
     * Order follows the descriptor: id, type, imageUuid, imageUrl, progress, moderated; only id
     * and type are non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val booleanSerializer = Boolean.serializer()
        return arrayOf<KSerializer<*>>(CardIdSerializer, stringSerializer, stringSerializer.nullable, stringSerializer.nullable, Int.serializer().nullable, booleanSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ChatApi {
        val composite = decoder.beginStructure(descriptor)
        var progress: Int? = null
        var moderated: Boolean? = null
        var uuid: String? = null
        var type: String? = null
        var url: String? = null
        var id: CardId? = null
        // Bit n is set when element n is read, so id and imageUrl give 1 or 8 = 9; the mask goes
        // first to the constructor.
        var flags = 0
        var running = true
        while (running) {
            // Yields the next present element's index or -1 at the end; an index above 5 throws
            // UnknownFieldException.
            val i = composite.decodeElementIndex(descriptor)
            when (i) {
                -1 -> running = false
                0 -> {
                    // A repeated key overwrites the earlier value, which is passed in as the
                    // previous value.
                    id = composite.decodeSerializableElement(descriptor, 0, CardIdSerializer, id)
                    flags = flags or 1
                }
                1 -> {
                    type = composite.decodeStringElement(descriptor, 1)
                    flags = flags or 2
                }
                2 -> {
                    uuid = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), uuid)
                    flags = flags or 4
                }
                3 -> {
                    url = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), url)
                    flags = flags or 8
                }
                4 -> {
                    progress = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), progress)
                    flags = flags or 16
                }
                5 -> {
                    moderated = composite.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), moderated)
                    flags = flags or 32
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure must follow the loop so the decoder can close the structure.
        composite.endStructure(descriptor)
        // Elements never read are passed as null with their bit clear in flags.
        return ChatApi(flags, id, type, uuid, url, progress, moderated)
    }

    /**
     * id is always written; each other element is written only when it differs from its default or
     * the format asks for defaults, so a card with type generated_image_card and every nullable
     * field null encodes just id.
     */
    override fun serialize(encoder: Encoder, value: ChatApi) {
        val composite = encoder.beginStructure(descriptor)
        val id = value.id
        composite.encodeSerializableElement(descriptor, 0, CardIdSerializer, id)
        // generated_image_card is treated here as the type's default value.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.type != "generated_image_card") {
            composite.encodeStringElement(descriptor, 1, value.type)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.imageUuid != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.imageUuid)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.imageUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.imageUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.progress != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.progress)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.moderated != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.moderated)
        }
        composite.endStructure(descriptor)
    }
}
