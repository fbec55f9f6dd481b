/*
 * Holds one proto3 string field, workspace_id, and turns it into protobuf bytes and back through
 * the companion ADAPTER. Decoding puts tag 1 into workspace_id and keeps every other tag as raw
 * unknownFields bytes, and encoding writes those bytes out again. An empty id is left out of the
 * bytes entirely, and decoding a message without tag 1 gives back the "" default. equals, hashCode
 * and toString all go by workspace_id together with unknownFields, and copy is the way to get a
 * changed instance.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class DeleteWorkspaceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "workspaceId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val workspace_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteWorkspaceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteWorkspaceRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (workspace_id != other.workspace_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means it has not been computed yet, so
    // a message whose real hash is 0 is computed again on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is unknownFields.hashCode() * 37 + workspace_id.hashCode(), so two messages with
      // the same id but different unknown bytes usually hash differently.
      result = result * 37 + workspace_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """workspace_id=${sanitize(workspace_id)}"""
    return result.joinToString(prefix = "DeleteWorkspaceRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(workspace_id: String = this.workspace_id, unknownFields: ByteString = this.unknownFields):
      DeleteWorkspaceRequest = DeleteWorkspaceRequest(workspace_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteWorkspaceRequest> = object :
        ProtoAdapter<DeleteWorkspaceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteWorkspaceRequest::class, 
      "type.googleapis.com/melbedor.DeleteWorkspaceRequest", 
      Syntax.PROTO_3, 
      null, 
      "workspace.proto"
    ) {
      override fun encodedSize(`value`: DeleteWorkspaceRequest): Int {
        // The size starts from the length of the kept unknown bytes and then adds tag, length
        // prefix and UTF-8 bytes for a non-empty id; it has to match exactly what encode writes.
        var size = value.unknownFields.size
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.workspace_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeleteWorkspaceRequest) {
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DeleteWorkspaceRequest) {
        // ReverseProtoWriter fills its buffer from the end, so the unknown bytes go in first here
        // and still land after field 1, giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
      }

      override fun decode(reader: ProtoReader): DeleteWorkspaceRequest {
        var workspace_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last one, so the final
            // value wins.
            1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteWorkspaceRequest(
          workspace_id = workspace_id,
          unknownFields = unknownFields
        )
      }

      // Redacting keeps workspace_id as it is and drops only the unknown bytes.
      override fun redact(`value`: DeleteWorkspaceRequest): DeleteWorkspaceRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
