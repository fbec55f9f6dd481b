/*
 * Holds a proto3 request that names a workspace and a conversation by string ids, with
 * serialization handled by the ADAPTER in its companion. To write, callers size the message with
 * encodedSize and then emit it with the forward or reverse encode. To read, decode walks the tags
 * and builds a new immutable request. An empty id is left out of the output and a missing id
 * decodes as empty, so the two cannot be told apart. Unrecognized tags are carried along in
 * unknownFields.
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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

public class RemoveConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceId",
    schemaIndex = 0,
  )
  public val workspace_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId",
    schemaIndex = 1,
  )
  public val conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoveConversationRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so a changed request is derived with copy.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Parameters left out keep this instance's values, including unknownFields, so a copy still
   * re-emits any unknown bytes.
   */
  public fun copy(
    workspace_id: String = this.workspace_id,
    conversation_id: String = this.conversation_id,
    unknownFields: ByteString = this.unknownFields,
  ): RemoveConversationRequest = RemoveConversationRequest(workspace_id, conversation_id,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // The identity check returns early, and otherwise the result needs the same class, the same
    // unknown bytes and both ids equal.
    return other is RemoveConversationRequest &&
        unknownFields == other.unknownFields &&
        workspace_id == other.workspace_id &&
        conversation_id == other.conversation_id
  }

  override fun hashCode(): Int {
    // A stored value of 0 means the hash is not computed yet; unknownFields seeds it and each id
    // is folded in with a factor of 37 before the result is cached.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + conversation_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both ids pass through sanitize before they are joined into the brace-wrapped text.
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = "RemoveConversationRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RemoveConversationRequest> = object :
        ProtoAdapter<RemoveConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoveConversationRequest::class, 
      "type.googleapis.com/melbedor.RemoveConversationRequest", 
      PROTO_3, 
      null, 
      "workspace.proto"
    ) {
      public override fun encodedSize(`value`: RemoveConversationRequest): Int {
        var size = value.unknownFields.size
        // Each non-empty id adds a key byte, its length prefix and its UTF-8 bytes: a workspace_id
        // of "ws" adds 4, and a conversation_id of 200 ASCII characters adds 1 + 2 + 200 = 203,
        // because a length of 128 or more needs a two-byte prefix.
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.workspace_id)
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.conversation_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RemoveConversationRequest): Unit {
        // Writes tag 1 and then tag 2, skipping empty ids just as encodedSize does, and then the
        // unknown bytes.
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.workspace_id)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.conversation_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RemoveConversationRequest):
          Unit {
        // The reverse writer builds the buffer back to front, so the calls are mirrored:
        // unknownFields first, then tag 2, then tag 1.
        writer.writeBytes(value.unknownFields)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.conversation_id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.workspace_id)
      }

      public override fun decode(reader: ProtoReader): RemoveConversationRequest {
        var workspace_id: String = ""
        var conversation_id: String = ""
        // forEachTag calls the lambda once per field until the message ends and returns the
        // unknown bytes. A repeated tag replaces the earlier value, and a tag that never appears
        // leaves its id as the empty string.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            2 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemoveConversationRequest(
          workspace_id = workspace_id,
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }

      // The copy drops only unknownFields; workspace_id and conversation_id remain visible.
      public override fun redact(`value`: RemoveConversationRequest): RemoveConversationRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
