/*
 * Converts ActionInput to and from any kotlinx.serialization format by hand, in the same shape the
 * plugin would generate. The descriptor fixes two elements: url at index 0, which is optional, and
 * query at index 1, which is required. childSerializers lists their serializers in that same index
 * order. Decoding reads elements in whatever order the input gives them until DECODE_DONE, records
 * each one in a bit mask, closes the structure and only then checks that query arrived. Encoding
 * always writes query and writes url only when it is needed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package conversation.adapter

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ActionInputSerializer : GeneratedSerializer<ActionInput> {
    /**
     * The second argument of addElement marks whether the element may be absent from input, and
     * the element names become the keys that formats such as JSON write.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grom.conversation.adapter.ActionInput", this, 2).apply {
            addElement("url", true)
            addElement("query", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): ActionInput {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        var url: String? = null
        var query: String? = null
        // Bit 1 stands for url and bit 2 for query, so an input with only query gives seen = 2.
        var seen = 0

        loop@ while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current url is passed back as the previous value, and if the element
                    // repeats, url keeps the last decoded value.
                    url = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), url)
                    seen = seen or 1
                }
                1 -> {
                    query = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // query is required
        if ((seen and 2) != 2) throwMissingFieldException(seen, 2, descriptor)
        return ActionInput(url = url, query = query!!)
    }

    override fun serialize(encoder: Encoder, value: ActionInput) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // url is written only when it is non-null or defaults are encoded
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.url != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.url)
        }
        compositeEncoder.encodeStringElement(descriptor, 1, value.query)

        compositeEncoder.endStructure(descriptor)
    }
}
