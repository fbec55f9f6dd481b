/*
 * Models a message with one string, conversation_id at tag 1, plus the raw bytes of unrecognised
 * fields. The companion ADAPTER follows proto3 rules: decode starts from the empty string and lets
 * the last tag-1 value win. encodedSize and both encode methods skip the field when it is empty,
 * so an empty id and a missing one produce identical bytes. equals and the cached hashCode compare
 * the id and the unknown bytes, and redact clears only the latter.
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

/**
 * conversation_id defaults to the empty string, which the adapter treats as unset and never
 * writes.
 */
class DeleteConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId",
    schemaIndex = 0,
  )
  val conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteConversationRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws an AssertionError, so use copy to change a field.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(conversation_id: String = this.conversation_id, unknownFields: ByteString =
      this.unknownFields): DeleteConversationRequest = DeleteConversationRequest(conversation_id,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteConversationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A non-zero result is cached in the base message. For example, if unknownFields hashes to 3
    // and the id to 10, the result is 3*37+10 = 121.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is printed even when it is empty, unlike the empty list in DeleteCharactersRequest.
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = "DeleteConversationRequest{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteConversationRequest> = object :
        ProtoAdapter<DeleteConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteConversationRequest::class, 
      "type.googleapis.com/pellevo.DeleteConversationRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: DeleteConversationRequest): Int {
        var size = value.unknownFields.size
        // The proto3 default is skipped so the size matches what both encode methods write; all
        // three must keep the same check.
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.conversation_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeleteConversationRequest) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DeleteConversationRequest) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer builds from the end, so the field is written after the unknown bytes
        // to land before them in the output.
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
      }

      override fun decode(reader: ProtoReader): DeleteConversationRequest {
        var conversation_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one on the wire is kept.
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteConversationRequest(
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; conversation_id is kept as is.
      override fun redact(`value`: DeleteConversationRequest): DeleteConversationRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
