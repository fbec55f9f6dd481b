/*
 * Encodes a ConversationId as a bare string, so in JSON ConversationId("abc") becomes "abc" rather
 * than an object, and decodes it back the same way.
 */
package conversation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a [ConversationId] as its plain string value. */
object IdSerializer : KSerializer<ConversationId> {
    /**
     * The STRING kind matches the encodeString and decodeString calls below.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("conversation.ConversationId", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ConversationId) {
        encoder.encodeString(value.value)
    }

    /**
     * Any string that is read, an empty one included, becomes an id without a check.
     */
    override fun deserialize(decoder: Decoder): ConversationId = ConversationId(decoder.decodeString())
}
