/*
 * Serializes a CardAttachment as a bare string primitive holding its json_data, and rebuilds one
 * by wrapping the decoded string.
 */
package app.highlights

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import pellevo.CardAttachment

/** An article's card attachment carries only its JSON text, so it is written as that string. */
object CardAttachmentJsonSerializer : KSerializer<CardAttachment> {
    /**
     * The STRING primitive kind makes formats write the attachment as plain text, not as an object
     * with fields.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ai.x.grom.highlights.CardAttachment", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: CardAttachment) {
        // The JSON text is escaped as a string value, not nested: json_data {"a":1} becomes
        // "{\"a\":1}" in JSON output.
        encoder.encodeString(value.json_data)
    }

    /**
     * Any decoded string becomes a CardAttachment as it stands.
     */
    override fun deserialize(decoder: Decoder): CardAttachment = CardAttachment(decoder.decodeString())
}
