/*
 * Serializes an ImmutableList by delegating to the standard list serializer for its element type.
 * Decoding reads a plain list and converts it to a persistent list. Encoding first copies the
 * value into a plain list.
 */
package app.data.result

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class PersistentListSerializer<T>(
    private val dataSerializer: KSerializer<T>,
) : KSerializer<ImmutableList<T>> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("kotlinx.serialization.immutable.persistentList") {}

    override fun deserialize(decoder: Decoder): ImmutableList<T> {
        // A new ListSerializer is built on each call, and dataSerializer reads every entry.
        return ListSerializer(dataSerializer).deserialize(decoder).toPersistentList()
    }

    override fun serialize(encoder: Encoder, value: ImmutableList<T>) {
        ListSerializer(dataSerializer).serialize(encoder, value.toList())
    }
}
