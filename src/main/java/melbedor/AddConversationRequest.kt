/*
 * Holds a proto3 request that links a conversation id to a workspace id, and encodes and decodes
 * it through the companion ADAPTER. Both fields are strings that default to empty, and an empty
 * string is never put on the wire. A decoded message therefore cannot show whether an id was sent
 * empty or left out. Bytes for unrecognised tags are stored in unknownFields, re-emitted after the
 * known fields, and included in equals and hashCode.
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
import kotlin.jvm.JvmField
import okio.ByteString

class AddConversationRequest(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "workspaceId",
        schemaIndex = 0,
    )
    val workspace_id: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "conversationId",
        schemaIndex = 1,
    )
    val conversation_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddConversationRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build instances through the constructor or copy instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality needs both ids and the preserved unknown bytes to match; a reference check
   * short-circuits the common self-comparison.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is AddConversationRequest &&
        unknownFields == other.unknownFields &&
        workspace_id == other.workspace_id &&
        conversation_id == other.conversation_id
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A non-zero cached value is returned at once. A hash of exactly 0 is indistinguishable from
    // "not cached" and gets recomputed each time.
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + workspace_id.hashCode()
    result = result * 37 + conversation_id.hashCode()
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = "AddConversationRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Unspecified arguments fall back to this instance's values, so copy() with no arguments yields
   * an equal instance.
   */
  fun copy(
    workspace_id: String = this.workspace_id,
    conversation_id: String = this.conversation_id,
    unknownFields: ByteString = this.unknownFields,
  ): AddConversationRequest = AddConversationRequest(workspace_id, conversation_id, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<AddConversationRequest> = object :
        ProtoAdapter<AddConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddConversationRequest::class, 
      "type.googleapis.com/melbedor.AddConversationRequest", 
      Syntax.PROTO_3, 
      null, 
      "workspace.proto"
    ) {
      // Sizes must match what encode writes. A conversation_id of "xyz" under tag 2 adds 1 key
      // byte + 1 length byte + 3 = 5, and an empty id adds 0.
      override fun encodedSize(value: AddConversationRequest): Int {
        var size = value.unknownFields.size
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.workspace_id)
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.conversation_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AddConversationRequest) {
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writing prepends, so unknown bytes go in first and tag 1 last, and the finished
      // buffer reads tag 1, tag 2, unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: AddConversationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
      }

      override fun decode(reader: ProtoReader): AddConversationRequest {
        var workspace_id: String = ""
        var conversation_id: String = ""
        // forEachTag loops until the message ends and returns the unknown bytes collected by
        // readUnknownField. A tag seen twice keeps its last decoded value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            2 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddConversationRequest(
          workspace_id = workspace_id,
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes and leaves both ids as they are.
      override fun redact(value: AddConversationRequest): AddConversationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
