/*
 * Serializer for XPostUrlJson with five optional nullable elements: three strings (url,
 * expandedUrl and displayUrl), then two Ints (start and end). deserialize starts each field at
 * null and stores whatever the decoder reports by index. It builds the object after closing the
 * structure, so any subset of fields, including none, is accepted. serialize keeps the same order
 * and leaves out null fields unless the encoder is set to write defaults.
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
object XPostUrlJsonSerializer : GeneratedSerializer<XPostUrlJson> {
    /**
     * The count 5 must match the number of addElement calls. Each index from 0 to 4 is the same
     * index used by childSerializers, the when branches and every encode call.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grom.highlights.XPostUrlJson", this, 5).apply {
            addElement("url", true)
            addElement("expandedUrl", true)
            addElement("displayUrl", true)
            addElement("start", true)
            addElement("end", true)
        }

    /**
     * Order follows the element indexes: three nullable strings, then two nullable Ints.
     */
    override fun childSerializers(): Array<KSerializer<*>>  =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): XPostUrlJson {
        decoder.beginStructure(descriptor).run {
            var doDecodeIndex = true
            var url: String? = null
            var expandedUrl: String? = null
            var displayUrl: String? = null
            var start: Int? = null
            var end: Int? = null

            while (doDecodeIndex) {
                // Any index other than 0 to 4 or DECODE_DONE raises UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> url = decodeNullableSerializableElement(descriptor, 0, String.serializer(), url)
                    1 -> expandedUrl = decodeNullableSerializableElement(descriptor, 1, String.serializer(), expandedUrl)
                    2 -> displayUrl = decodeNullableSerializableElement(descriptor, 2, String.serializer(), displayUrl)
                    3 -> start = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), start)
                    4 -> end = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), end)
                    CompositeDecoder.DECODE_DONE -> doDecodeIndex = false
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Constructor arguments are positional, so this order must match XPostUrlJson's
            // parameters.
            return XPostUrlJson(url, expandedUrl, displayUrl, start, end)
        }
    }

    override fun serialize(encoder: Encoder, value: XPostUrlJson) {
        encoder.beginStructure(descriptor).run {
            val shouldEncodeDefault0 = shouldEncodeElementDefault(descriptor, 0)
            // A null url is skipped unless defaults are requested, since the element is optional
            // and decoding restores null when it is absent.
            if (shouldEncodeDefault0 || value.url != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.url)
            }
            val shouldEncodeDefault1 = shouldEncodeElementDefault(descriptor, 1)
            if (shouldEncodeDefault1 || value.expandedUrl != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.expandedUrl)
            }
            val shouldEncodeDefault2 = shouldEncodeElementDefault(descriptor, 2)
            if (shouldEncodeDefault2 || value.displayUrl != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.displayUrl)
            }
            val shouldEncodeDefault3 = shouldEncodeElementDefault(descriptor, 3)
            if (shouldEncodeDefault3 || value.start != null) {
                // Example: a link with url, displayUrl and start = 10 set and the rest null,
                // written with defaults off, yields three entries. Decoding them fills those three
                // and leaves expandedUrl and end null.
                encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.start)
            }
            val shouldEncodeDefault4 = shouldEncodeElementDefault(descriptor, 4)
            if (shouldEncodeDefault4 || value.end != null) {
                encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.end)
            }
            // endStructure must follow the last element so the encoder can close the object it
            // opened in beginStructure.
            endStructure(descriptor)
        }
    }
}
