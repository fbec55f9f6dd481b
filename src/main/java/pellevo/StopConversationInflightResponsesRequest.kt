/*
 * Holds one conversation_id string as a proto3 message and converts it to and from protobuf bytes
 * through the companion ADAPTER. Decoding reads tagged fields into locals, keeps any unrecognised
 * tags as unknownFields, and then builds an instance. Encoding writes the id under tag 1 only when
 * it is non-empty and then appends the unknown bytes, so they survive a decode-then-encode round
 * trip. equals, hashCode and copy all include unknownFields, and redact clears only those bytes.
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
import okio.ByteString

public class StopConversationInflightResponsesRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "conversationId",
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val conversation_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StopConversationInflightResponsesRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers, and any call, for example from Java, throws AssertionError, so
     * new values must come from the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StopConversationInflightResponsesRequest) return false
        // Unknown fields count toward equality, so two requests with the same id but different
        // preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base message's hashCode field, where 0 means not yet computed,
        // so a hash that really comes out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: an unknownFields hash of 1 and an id hash of 2 give 1 * 37 + 2 = 39.
            result = result * 37 + conversation_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The id is always listed, even when empty, after passing through Wire's sanitize helper.
        result += """conversation_id=${sanitize(conversation_id)}"""
        return result.joinToString(prefix = "StopConversationInflightResponsesRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(
        conversation_id: String = this.conversation_id,
        unknownFields: ByteString = this.unknownFields,
    ): StopConversationInflightResponsesRequest = StopConversationInflightResponsesRequest(conversation_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StopConversationInflightResponsesRequest> = object :
            ProtoAdapter<StopConversationInflightResponsesRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            StopConversationInflightResponsesRequest::class, 
            "type.googleapis.com/pellevo.StopConversationInflightResponsesRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            public override fun encodedSize(value: StopConversationInflightResponsesRequest): Int {
                var size = value.unknownFields.size
                // Matches encode, so an empty id adds nothing. For the id "abc", the size is one
                // key byte, one length byte and three data bytes, which is 5, plus the unknown
                // bytes.
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: StopConversationInflightResponsesRequest) {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing unknownFields first
            // puts them after field 1 and gives the same byte order as the forward encoder.
            public override fun encode(writer: ReverseProtoWriter, value: StopConversationInflightResponsesRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
            }

            public override fun decode(reader: ProtoReader): StopConversationInflightResponsesRequest {
                var conversation_id: String = ""
                val beginMessage = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once this message's bytes are used up.
                    if (tag == -1) break
                    when (tag) {
                        // If tag 1 appears more than once, the last value read wins.
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Collects the unrecognised tags skipped above so that encode can write them back
                // unchanged.
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return StopConversationInflightResponsesRequest(
                    conversation_id = conversation_id,
                    unknownFields = unknownFields
                )
            }

            // The id field carries no redaction mark, so it is kept, and only unknownFields are
            // dropped.
            public override fun redact(value: StopConversationInflightResponsesRequest): StopConversationInflightResponsesRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
