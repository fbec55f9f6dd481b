/*
 * Writes a PostId as a bare string and reads it back. It always builds the base PostId, so the
 * subclass a value was made as is not restored.
 */
package image.args

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a [PostId] as its bare value. */
object PostIdSerializer : KSerializer<PostId> {
    /**
     * Declares a string primitive, so formats write the id as a plain string and not as an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("image.args.PostId", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: PostId) = encoder.encodeString(value.value)

    /**
     * Equality by value keeps the decoded id equal to one of any subclass with the same string.
     */
    override fun deserialize(decoder: Decoder): PostId = PostId(decoder.decodeString())
}
