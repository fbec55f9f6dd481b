/*
 * Wraps a single conversation_id string in a proto3 request message, with the companion ADAPTER
 * handling size, encoding, decoding and redaction. Encoding writes the id under tag 1 only when it
 * is not empty and then appends any unrecognized bytes. Decoding starts from the empty string, so
 * a message without tag 1 yields an empty id. Equality, hashing and copy all cover both
 * conversation_id and the retained unknownFields.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * conversation_id is named conversationId in JSON; as an OMIT_IDENTITY field, its empty-string
 * default is not sent on the wire.
 */
public class GetTaskByConversationIdIfExistsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetTaskByConversationIdIfExistsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; the HIDDEN level keeps Kotlin code from calling it at all, so
   * new values come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTaskByConversationIdIfExistsRequest) return false
    // unknownFields are compared first, so a message carrying extra unrecognized data is unequal
    // to one with the same id but none.
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = """GetTaskByConversationIdIfExistsRequest{""",
        separator = """, """, postfix = """}""")
  }

  /**
   * Returns a new message in which any argument left out keeps the current value, including the
   * unknown bytes.
   */
  public fun copy(conversation_id: String = this.conversation_id,
      unknownFields: ByteString = this.unknownFields): GetTaskByConversationIdIfExistsRequest =
      GetTaskByConversationIdIfExistsRequest(conversation_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetTaskByConversationIdIfExistsRequest> = object :
        ProtoAdapter<GetTaskByConversationIdIfExistsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTaskByConversationIdIfExistsRequest::class, 
      "type.googleapis.com/melbedor.GetTaskByConversationIdIfExistsRequest", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      override fun encodedSize(`value`: GetTaskByConversationIdIfExistsRequest): Int {
        var size = value.unknownFields.size
        // This empty-string check must match the one in both encode methods, or the size reported
        // here would disagree with the bytes actually written.
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.conversation_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetTaskByConversationIdIfExistsRequest) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetTaskByConversationIdIfExistsRequest) {
        // ReverseProtoWriter builds its output from the end, so the unknown bytes written first
        // land after the id, the same layout the ProtoWriter version produces.
        writer.writeBytes(value.unknownFields)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
      }

      override fun decode(reader: ProtoReader): GetTaskByConversationIdIfExistsRequest {
        var conversation_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one read is kept.
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTaskByConversationIdIfExistsRequest(
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }

      // Leaves the id untouched and drops only the unknown bytes.
      override fun redact(`value`: GetTaskByConversationIdIfExistsRequest):
          GetTaskByConversationIdIfExistsRequest = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
