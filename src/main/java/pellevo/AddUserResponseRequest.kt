/*
 * Holds a request made of three strings (a conversation id, message text and a parent response id)
 * and converts it to and from protobuf bytes through the companion ADAPTER. Each string defaults
 * to empty, and an empty string is left off the wire by both encodedSize and the two encode
 * methods. On decode, a missing tag therefore becomes "" again. Tags the decoder does not
 * recognise are kept as raw bytes in unknownFields. equals, hashCode and encoding all include
 * those bytes, so they survive a round trip and affect equality.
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

class AddUserResponseRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "conversationId",
        label = WireField.Label.OMIT_IDENTITY
    )
    val conversation_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val message: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        jsonName = "parentResponseId",
        label = WireField.Label.OMIT_IDENTITY
    )
    val parent_response_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AddUserResponseRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
        /**
         * This always throws, so copy is the way to derive a changed request.
         */
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddUserResponseRequest) return false
        // Requests whose known fields match but whose unrecognised bytes differ are unequal.
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        if (message != other.message) return false
        if (parent_response_id != other.parent_response_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // The cached value is reused only when it is non-zero, and the three strings are folded in
        // tag order with multiplier 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + message.hashCode()
            result = result * 37 + parent_response_id.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // All three strings are printed even when empty, each passed through sanitize.
        result += """conversation_id=${sanitize(conversation_id)}"""
        result += """message=${sanitize(message)}"""
        result += """parent_response_id=${sanitize(parent_response_id)}"""
        return result.joinToString(prefix = "AddUserResponseRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(
        conversation_id: String = this.conversation_id,
        message: String = this.message,
        parent_response_id: String = this.parent_response_id,
        unknownFields: ByteString = this.unknownFields
    ): AddUserResponseRequest = AddUserResponseRequest(conversation_id, message, parent_response_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AddUserResponseRequest> = object : ProtoAdapter<AddUserResponseRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            AddUserResponseRequest::class, 
            "type.googleapis.com/pellevo.AddUserResponseRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            public override fun encodedSize(`value`: AddUserResponseRequest): Int {
                var size = value.unknownFields.size
                // If all three strings are empty, the size is just unknownFields.size, so a
                // default request encodes to zero bytes. A message of "hi" adds 4: one key byte,
                // one length byte and two text bytes.
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                if (value.parent_response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.parent_response_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: AddUserResponseRequest): Unit {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.parent_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.parent_response_id)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: AddUserResponseRequest): Unit {
                // Fields are written in reverse tag order because this writer prepends. The
                // finished bytes match the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.parent_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.parent_response_id)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
            }

            public override fun decode(reader: ProtoReader): AddUserResponseRequest {
                var conversation_id: String = ""
                var message: String = ""
                var parent_response_id: String = ""
                // Any tag other than 1 to 3 is routed to readUnknownField and ends up in the
                // returned bytes. If a tag appears twice, the later value wins.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                    2 -> message = ProtoAdapter.STRING.decode(reader)
                    3 -> parent_response_id = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return AddUserResponseRequest(
                    conversation_id = conversation_id,
                    message = message,
                    parent_response_id = parent_response_id,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared. All three strings, including the message text,
            // pass through unchanged.
            public override fun redact(`value`: AddUserResponseRequest): AddUserResponseRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // This fixes the Java serialization version at 0.
        private const val serialVersionUID: Long = 0L
    }
}
