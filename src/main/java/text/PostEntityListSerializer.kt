/*
 * Reads and writes PostEntityList as a structure of six optional elements, one per property. Each
 * element uses the serializer at the same index in PostEntityList.lazySerializers. Decoding takes
 * elements in whatever order the input gives and records each one in a bit mask. It then puts
 * empty lists in place of missing ones before building the object. Encoding skips any element
 * equal to its default unless the encoder asks for defaults. For postEntities, that default is
 * recomputed from the five lists being written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package text

import Uh.G_2
import ig.g_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object PostEntityListSerializer : GeneratedSerializer<PostEntityList> {
    /**
     * The element order fixes the indexes 0 to 5 that deserialize and serialize both use. The true
     * flag marks every element optional, so input may omit any of them.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.models.text.PostEntityList", this, 6).apply {
        addElement("mentions", true)
        addElement("urls", true)
        addElement("media", true)
        addElement("hashtags", true)
        addElement("cashtags", true)
        addElement("postEntities", true)
    }

    /**
     * Returns the six serializers in element order. Reading value forces each lazy entry if it has
     * not been computed yet.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = PostEntityList.lazySerializers
        return arrayOf(
            serializers[0].value as KSerializer<out Any?>,
            serializers[1].value as KSerializer<out Any?>,
            serializers[2].value as KSerializer<out Any?>,
            serializers[3].value as KSerializer<out Any?>,
            serializers[4].value as KSerializer<out Any?>,
            serializers[5].value as KSerializer<out Any?>,
        )
    }

    public override fun deserialize(decoder: Decoder): PostEntityList {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = PostEntityList.lazySerializers
        var mentions: Any? = null
        var decoding = true
        // Bit mask of decoded elements, where element n sets the bit 1 shl n. For example, input
        // holding only urls and cashtags ends with seen = 2 or 16 = 18.
        var seen = 0
        var cashtags: Any? = null
        var decodedPostEntities: Any? = null
        var urls: Any? = null
        var media: Any? = null
        var hashtags: Any? = null
        while (decoding) {
            // -1 ends the loop, and any index outside 0 to 5 throws UnknownFieldException. A
            // repeated index decodes again, receiving the value decoded earlier as the previous
            // value.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    mentions = composite.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Any?>, mentions)
                    seen = seen or 1
                }
                1 -> {
                    urls = composite.decodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<Any?>, urls)
                    seen = seen or 2
                }
                2 -> {
                    media = composite.decodeSerializableElement(descriptor, 2, serializers[2].value as KSerializer<Any?>, media)
                    seen = seen or 4
                }
                3 -> {
                    hashtags = composite.decodeSerializableElement(descriptor, 3, serializers[3].value as KSerializer<Any?>, hashtags)
                    seen = seen or 8
                }
                4 -> {
                    cashtags = composite.decodeSerializableElement(descriptor, 4, serializers[4].value as KSerializer<Any?>, cashtags)
                    seen = seen or 16
                }
                5 -> {
                    decodedPostEntities = composite.decodeSerializableElement(descriptor, 5, serializers[5].value as KSerializer<Any?>, decodedPostEntities)
                    seen = seen or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Defaults are filled in only after the structure is closed, because the loop alone
        // decides which elements were present.
        composite.endStructure(descriptor)
        // Fields missing from the input fall back to their defaults.
        if ((seen and 1) == 0) { mentions = emptyList<Any?>() }
        if ((seen and 2) == 0) { urls = emptyList<Any?>() }
        if ((seen and 4) == 0) { media = emptyList<Any?>() }
        if ((seen and 8) == 0) { hashtags = emptyList<Any?>() }
        if ((seen and 16) == 0) { cashtags = emptyList<Any?>() }
        // An absent postEntities is rebuilt from the lists as they stand after the defaults above,
        // so those defaults must come first. A decoded postEntities is used as it is, even if it
        // disagrees with the five lists.
        val postEntities = if ((seen and 32) != 0) decodedPostEntities as List<Any?> else g_2.i1(cashtags as List<Any?>, g_2.i1(hashtags as List<Any?>, g_2.i1(media as List<Any?>, g_2.i1(urls as List<Any?>, mentions as List<Any?>))))
        // Each cast assumes its serializer produced a List. Any other type fails here with
        // ClassCastException.
        return PostEntityList(mentions as List<Any?>, urls as List<Any?>, media as List<Any?>, hashtags as List<Any?>, cashtags as List<Any?>, postEntities)
    }

    public override fun serialize(encoder: Encoder, value: PostEntityList) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers = PostEntityList.lazySerializers
        // A field holding its default value is only written when the encoder asks for defaults.
        val mentions = value.mentions
        // emptyList() equals any empty List, so an empty mentions is left out unless the encoder
        // asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || mentions != emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Any?>, mentions)
        }
        val urls = value.urls
        if (composite.shouldEncodeElementDefault(descriptor, 1) || urls != emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<Any?>, urls)
        }
        val media = value.media
        if (composite.shouldEncodeElementDefault(descriptor, 2) || media != emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 2, serializers[2].value as KSerializer<Any?>, media)
        }
        val hashtags = value.hashtags
        if (composite.shouldEncodeElementDefault(descriptor, 3) || hashtags != emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 3, serializers[3].value as KSerializer<Any?>, hashtags)
        }
        val cashtags = value.cashtags
        if (composite.shouldEncodeElementDefault(descriptor, 4) || cashtags != emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 4, serializers[4].value as KSerializer<Any?>, cashtags)
        }
        val postEntities = value.postEntities
        // postEntities counts as default when it equals the value rebuilt from the five lists
        // being written. This is the same rebuild deserialize uses when the element is absent.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || postEntities != g_2.i1(cashtags, g_2.i1(hashtags, g_2.i1(media, g_2.i1(urls, mentions))))) {
            composite.encodeSerializableElement(descriptor, 5, serializers[5].value as KSerializer<Any?>, postEntities)
        }
        composite.endStructure(descriptor)
    }
}
