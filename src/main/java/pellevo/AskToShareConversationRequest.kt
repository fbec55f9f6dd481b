/*
 * Holds a request carrying a single conversation id string and converts it to and from protobuf
 * bytes through the companion ADAPTER. An empty id is never written. A decoded request that lacks
 * tag 1 therefore has an empty id, not a missing one. Unrecognised tags are carried in
 * unknownFields, which the encoders write back out and which equals and hashCode both include.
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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class AskToShareConversationRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "conversationId",
        label = WireField.Label.OMIT_IDENTITY
    )
    val conversation_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AskToShareConversationRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
        /**
         * This always throws, so callers build instances with the constructor or copy.
         */
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AskToShareConversationRequest) return false
        // Unknown bytes take part in equality alongside the id.
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // The value is computed once and cached, unless it works out to 0, in which case it is
        // recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + conversation_id.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The id is always shown, even when empty.
        result += """conversation_id=${sanitize(conversation_id)}"""
        return result.joinToString(prefix = "AskToShareConversationRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(
        conversation_id: String = this.conversation_id,
        unknownFields: ByteString = this.unknownFields
    ): AskToShareConversationRequest = AskToShareConversationRequest(conversation_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AskToShareConversationRequest> = object : ProtoAdapter<AskToShareConversationRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            AskToShareConversationRequest::class, 
            "type.googleapis.com/pellevo.AskToShareConversationRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            public override fun encodedSize(`value`: AskToShareConversationRequest): Int {
                var size = value.unknownFields.size
                // An empty id adds nothing. A 300-character ASCII id adds 303: one key byte, two
                // varint bytes for the length 300, and 300 text bytes.
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: AskToShareConversationRequest): Unit {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: AskToShareConversationRequest): Unit {
                // Unknown bytes are written first because this writer builds output from the end,
                // so they land after the id.
                writer.writeBytes(value.unknownFields)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
            }

            public override fun decode(reader: ProtoReader): AskToShareConversationRequest {
                var conversation_id: String = ""
                // Every tag except 1 is kept as raw bytes in the returned unknown fields. A
                // repeated tag 1 leaves the last value.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return AskToShareConversationRequest(
                    conversation_id = conversation_id,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps the id and drops the unknown bytes.
            public override fun redact(`value`: AskToShareConversationRequest): AskToShareConversationRequest =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
