/*
 * Reads and writes an ImagineTemplate as a six-element structure through the kotlinx.serialization
 * composite encoder and decoder. The descriptor fixes element names and indices, childSerializers
 * gives one serializer per index in the same order, and both deserialize and serialize must follow
 * those indices. Decoding accepts elements in whatever order the format yields them, records each
 * arrival in a bit mask, and builds the template only once all six are present. The file-level
 * suppressions allow calls into kotlinx.serialization internals such as
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.feed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal object ImagineTemplateSerializer : GeneratedSerializer<ImagineTemplate> {
    /**
     * Each addElement call takes the next index, so this order defines indices 0 to 5; false marks
     * every element as not optional, so even the nullable mode and imagePreviewUrl must appear in
     * the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grom.image.api.model.ImagineTemplate", this, 6).apply {
            addElement("id", false)
            addElement("title", false)
            addElement("prompt", false)
            addElement("mode", false)
            addElement("videoPreviewUrl", false)
            addElement("imagePreviewUrl", false)
        }

    /**
     * Index 4, videoPreviewUrl, uses a non-null string serializer while indices 3 and 5 accept
     * null; the id goes through TemplateIdSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            TemplateIdSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): ImagineTemplate {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var isMoreToDecode = true
        var seenFields = 0
        // The id is held as its unwrapped String and wrapped in TemplateId again only when it is
        // passed back to the decoder or when the result is built.
        var idUnbox: String? = null
        var title: String? = null
        var prompt: String? = null
        var mode: String? = null
        var videoPreviewUrl: String? = null
        var imagePreviewUrl: String? = null
        while (isMoreToDecode) {
            // -1 is the decoder's signal that no elements remain; any other index may arrive in
            // any order.
            when (val decodedIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> isMoreToDecode = false
                0 -> {
                    idUnbox =
                        compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = TemplateIdSerializer,
                            previousValue = idUnbox.takeIf { it != null }?.let { TemplateId(it) }
                        )?.value
                    // Bit n marks index n as seen: 1, 2, 4, 8, 0x10 and 0x20 for indices 0 to 5.
                    seenFields = seenFields or 1
                }
                1 -> {
                    title = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    prompt = compositeDecoder.decodeStringElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                3 -> {
                    mode =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, mode)
                    // An explicit null still sets the seen bit, which satisfies the required
                    // check.
                    seenFields = seenFields or 0x8
                }
                4 -> {
                    videoPreviewUrl =
                        compositeDecoder.decodeStringElement(descriptor, 4)
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    imagePreviewUrl =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, imagePreviewUrl)
                    seenFields = seenFields or 0x20
                }
                else -> throw UnknownFieldException(decodedIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All six elements are required.
        if ((seenFields and 0x3F) != 0x3F) {
            // Example: input without mode leaves seenFields at 0x37, lacking bit 0x8, so the
            // exception reports the mode element as missing.
            throwMissingFieldException(seenFields, 0x3F, descriptor)
        }
        // After the mask check, title, prompt and videoPreviewUrl hold values from
        // decodeStringElement, which never returns null; mode and imagePreviewUrl stay nullable.
        return ImagineTemplate(
            id = TemplateId(idUnbox!!),
            title = title!!,
            prompt = prompt!!,
            mode = mode,
            videoPreviewUrl = videoPreviewUrl!!,
            imagePreviewUrl = imagePreviewUrl
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ImagineTemplate
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes all six elements in index order on each call, and nulls for mode and
        // imagePreviewUrl are passed to the encoder as null values rather than skipped here.
        compositeEncoder.encodeSerializableElement(descriptor, 0, TemplateIdSerializer, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.title)
        compositeEncoder.encodeStringElement(descriptor, 2, value.prompt)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.mode)
        compositeEncoder.encodeStringElement(descriptor, 4, value.videoPreviewUrl)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.imagePreviewUrl)
        compositeEncoder.endStructure(descriptor)
    }
}
