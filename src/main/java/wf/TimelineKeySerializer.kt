package wf

import Sh.B0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.NothingSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Shared body of the serializers of the one-field `TimelineKey$…` keys: the key is an object with a
 * single required element. [create] receives the seen-elements mask (bit 0 set when the element
 * was read) and throws for a key whose element is missing.
 */
abstract class TimelineKeySerializer<T : Any, V>(
    keyName: String,
    private val elementName: String,
    private val valueSerializer: KSerializer<V>,
    private val create: (Int, V) -> T,
    private val read: (T) -> V,
) : KSerializer<T> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.$keyName") {
            element(elementName, valueSerializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, valueSerializer, read(value))
        }
    }

    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        var seen = 0
        var element: V? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    element = decodeSerializableElement(descriptor, 0, valueSerializer)
                    seen = seen or 1
                }
                else -> throw SerializationException("Unexpected element index $index in $elementName")
            }
        }
        // A missing element is reported before the key is built, so no absent value is unboxed.
        if (seen and 1 != 1) B0_2.d(seen, 1, descriptor)
        @Suppress("UNCHECKED_CAST")
        create(seen, element as V)
    }

    companion object {
        /** The element of a key whose payload is `Void?`: always null. */
        @Suppress("UNCHECKED_CAST")
        fun voidSerializer(): KSerializer<Void?> = NothingSerializer().nullable as KSerializer<Void?>
    }
}
