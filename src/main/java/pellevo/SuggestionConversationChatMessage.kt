/*
 * Holds one chat message as a proto3 record with a role string and a content string, and converts
 * it to and from protobuf bytes through the ADAPTER in its companion. Encoding goes through
 * encodedSize and one of the two encode methods, decoding through decode, and all of them treat
 * the empty string as the default, so an empty field costs no bytes. Tags the adapter does not
 * know are kept as raw bytes in unknownFields, which take part in equality, hashing and
 * re-encoding. Instances are immutable, and copy builds a changed one.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import pellevo.Internal
import okio.ByteString

class SuggestionConversationChatMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val role: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val content: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SuggestionConversationChatMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so fields are changed through copy instead.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SuggestionConversationChatMessage) return false
        // Unknown bytes are compared first, so two messages with the same role and content but
        // different retained unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (role != other.role) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base Message, and zero means not yet computed, so a message
        // whose hash really is zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds each field in with multiplier 37 and wrapping Int overflow, giving
            // (unknownFields hash * 37 + role hash) * 37 + content hash.
            result = result * 37 + role.hashCode()
            result = result * 37 + content.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """role=${Internal.sanitize(role)}"""
        result += """content=${Internal.sanitize(content)}"""
        // Produces text like SuggestionConversationChatMessage{role=..., content=...}, with each
        // value passed through Internal.sanitize first.
        return result.joinToString(prefix = "SuggestionConversationChatMessage{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, including the retained unknown bytes.
     */
    fun copy(
        role: String = this.role,
        content: String = this.content,
        unknownFields: ByteString = this.unknownFields,
    ): SuggestionConversationChatMessage = SuggestionConversationChatMessage(role, content, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SuggestionConversationChatMessage> = object : ProtoAdapter<SuggestionConversationChatMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            SuggestionConversationChatMessage::class, 
            "type.googleapis.com/pellevo.SuggestionConversationChatMessage", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(value: SuggestionConversationChatMessage): Int {
                var size = value.unknownFields.size
                // Must agree with encode, so empty strings add nothing; role "user" adds one tag
                // byte, one length byte and four data bytes, 6 in all.
                if (value.role != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.role)
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SuggestionConversationChatMessage) {
                if (value.role != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.role)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                // Unknown tags are written after the known fields, so they survive a decode and
                // re-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer back to front, so fields go in the opposite
            // order to give the same bytes as the forward encode: role, content, then unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: SuggestionConversationChatMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                if (value.role != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.role)
            }

            override fun decode(reader: ProtoReader): SuggestionConversationChatMessage {
                var role: String = ""
                var content: String = ""
                // forEachTag hands each tag to the block and returns the bytes of tags passed to
                // readUnknownField; a tag seen twice keeps its last value, and an absent tag
                // leaves the empty default.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> role = ProtoAdapter.STRING.decode(reader)
                        2 -> content = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SuggestionConversationChatMessage(
                    role = role,
                    content = content,
                    unknownFields = unknownFields
                )
            }

            // Keeps role and content unchanged and drops only the unknown bytes.
            override fun redact(value: SuggestionConversationChatMessage): SuggestionConversationChatMessage = value.copy(
                unknownFields = ByteString.EMPTY)
        }

        // Fixed serial version used if the message goes through Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
