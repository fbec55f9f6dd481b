/*
 * Saves a NavState as a structure of two elements: layout at index 0 and items at index 1, the
 * items written with NavState.childSerializers[1]. Decoding reads elements in whatever order the
 * format reports them and records which ones arrived in a bitmask. It hands that mask, together
 * with the possibly null values, to the NavState constructor.
 */
package app.dispatch2

import com.arkivanov.essenty.statekeeper.SerializableContainer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/** Writes a [NavState] as its layout container and the list of its entries' saved states. */
object NavStateSerializer : KSerializer<NavState> {
    /**
     * The element names and order here must match the indices used in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("app.dispatch2.NavState") {
            element("layout", SerializableContainer.serializer().descriptor)
            element("items", NavState.childSerializers[1].descriptor)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: NavState) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, SerializableContainer.serializer(), value.layout)
        output.encodeSerializableElement(descriptor, 1, NavState.childSerializers[1] as KSerializer<Any?>, value.items)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): NavState {
        val input = decoder.beginStructure(descriptor)
        // Bit 1 marks layout and bit 2 marks items; for example, input with only items gives seen
        // = 2 and a null layout.
        var seen = 0
        var layout: SerializableContainer? = null
        var items: List<*>? = null
        while (true) {
            // -1 means no elements remain; each decode passes the earlier value in case the format
            // repeats an element.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    layout = input.decodeSerializableElement(descriptor, 0, SerializableContainer.serializer(), layout)
                    seen = seen or 1
                }
                1 -> {
                    items = input.decodeSerializableElement(descriptor, 1, NavState.childSerializers[1] as KSerializer<List<*>>, items)
                    seen = seen or 2
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // The structure is ended only after the loop has consumed every element.
        input.endStructure(descriptor)
        return NavState(seen, layout, items)
    }
}
