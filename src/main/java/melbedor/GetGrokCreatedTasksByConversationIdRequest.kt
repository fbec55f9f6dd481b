/*
 * Holds a proto3 request whose only known field is a string at tag 1, along with any unknown
 * fields kept from decoding. The companion ADAPTER converts it to and from protobuf binary form.
 * Its encodedSize, both encode methods and decode must agree on which fields are written and in
 * what order. Instances are immutable, so changes go through copy.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Request to get Grok-created tasks by conversation ID
 */
public class GetGrokCreatedTasksByConversationIdRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId",
  )
  val conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetGrokCreatedTasksByConversationIdRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build new values with the constructor or copy.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGrokCreatedTasksByConversationIdRequest) return false
    // Unread tags from the wire take part in equality here and in the hash below.
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // Computed once and stored in the base-class cache; a hash of 0 cannot be told apart from "not
    // computed" and is rebuilt each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The string is escaped through sanitize and printed even when empty.
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = "GetGrokCreatedTasksByConversationIdRequest{", separator =
        ", ", postfix = "}")
  }

  fun copy(
    conversation_id: String = this.conversation_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetGrokCreatedTasksByConversationIdRequest = GetGrokCreatedTasksByConversationIdRequest(conversation_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetGrokCreatedTasksByConversationIdRequest> = object :
        ProtoAdapter<GetGrokCreatedTasksByConversationIdRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGrokCreatedTasksByConversationIdRequest::class, 
      "type.googleapis.com/melbedor.GetGrokCreatedTasksByConversationIdRequest", 
      PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      // Unknown bytes plus the tagged string when it is non-empty. A 10-character ASCII id costs 1
      // key byte + 1 length byte + 10 data bytes = 12.
      public override fun encodedSize(value: GetGrokCreatedTasksByConversationIdRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.conversation_id)
        return size
      }

      // No field is marked for redaction, so only the unknown fields are cleared.
      public override fun redact(value: GetGrokCreatedTasksByConversationIdRequest): GetGrokCreatedTasksByConversationIdRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )

      // An empty id is omitted entirely, following OMIT_IDENTITY, and unknown bytes follow the
      // known field.
      public override fun encode(writer: ProtoWriter, value: GetGrokCreatedTasksByConversationIdRequest) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          value: GetGrokCreatedTasksByConversationIdRequest) {
        // Written back to front, so unknown bytes come first here and still end up after tag 1 in
        // the output.
        writer.writeBytes(value.unknownFields)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
      }

      public override fun decode(reader: ProtoReader): GetGrokCreatedTasksByConversationIdRequest {
        var conversation_id: String = ""
        // Tags other than 1 are captured into the returned unknown bytes instead of being dropped,
        // so re-encoding keeps them.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetGrokCreatedTasksByConversationIdRequest(
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }
    }

    // Java serialization version id for this Message subclass.
    private const val serialVersionUID: Long = 0L
  }
}
