/*
 * Carries a list of conversation id strings as repeated field 1 of a proto3 message and keeps any
 * fields it does not recognise as raw unknown bytes. The companion ADAPTER converts between the
 * message and protobuf bytes, and encodedSize sizes the list the same way both encode methods
 * write it, so the computed length matches the output. Decode appends ids in arrival order and
 * passes the list to the constructor, which stores it through immutableCopyOf. The hash is
 * computed once and then cached in the base Message.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class DeleteMemoryRequest(
    conversation_ids: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteMemoryRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "conversationIds",
        schemaIndex = 0,
    )
    /**
     * Stored through immutableCopyOf rather than as the caller's list object; an empty list is the
     * proto3 default and encodes to nothing.
     */
    val conversation_ids: List<String> = immutableCopyOf("conversation_ids", conversation_ids)

    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        conversation_ids: List<String> = this.conversation_ids,
        unknownFields: ByteString = this.unknownFields,
    ): DeleteMemoryRequest = DeleteMemoryRequest(conversation_ids, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeleteMemoryRequest) return false
        if (unknownFields != other.unknownFields) return false
        // List equality is element by element and depends on order, so the same ids in another
        // order give unequal requests.
        if (conversation_ids != other.conversation_ids) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the hash has not been computed yet. A hash that really comes out as 0 is
        // therefore recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // The unknown-bytes hash comes first, and each field is folded in with multiplier 37.
            result = result * 37 + conversation_ids.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, which gives "DeleteMemoryRequest{}".
        if (conversation_ids.isNotEmpty()) result += """conversation_ids=${sanitize(conversation_ids)}"""
        return result.joinToString(prefix = "DeleteMemoryRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DeleteMemoryRequest> = object : ProtoAdapter<DeleteMemoryRequest>(
          FieldEncoding.LENGTH_DELIMITED,
          DeleteMemoryRequest::class,
          "type.googleapis.com/pellevo.DeleteMemoryRequest",
          Syntax.PROTO_3,
          null,
          "chat.proto"
        ) {
            override fun encodedSize(value: DeleteMemoryRequest): Int {
                var size = value.unknownFields.size
                // Each id is written with its own tag and is not packed. For example, ["a", "bc"]
                // costs (1 tag + 1 length + 1) + (1 + 1 + 2) = 7 bytes, and an empty list adds 0.
                size += STRING.asRepeated().encodedSizeWithTag(1, value.conversation_ids)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeleteMemoryRequest) {
                STRING.asRepeated().encodeWithTag(writer, 1, value.conversation_ids)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DeleteMemoryRequest) {
                // ReverseProtoWriter fills its output from the end backwards, so writing the
                // unknown bytes first places them after field 1, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                STRING.asRepeated().encodeWithTag(writer, 1, value.conversation_ids)
            }

            override fun decode(reader: ProtoReader): DeleteMemoryRequest {
                val conversation_ids = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of tag 1 appends one id, so repeated tags add to the
                        // list instead of replacing it.
                        1 -> conversation_ids.add(STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeleteMemoryRequest(
                  conversation_ids = conversation_ids,
                  unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed; the ids are kept.
            override fun redact(value: DeleteMemoryRequest): DeleteMemoryRequest = value.copy(unknownFields =
                ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
