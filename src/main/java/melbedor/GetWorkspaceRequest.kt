/*
 * Defines a proto3 message carrying one workspace identifier, together with an ADAPTER that
 * converts it between objects and protobuf bytes. Values are built through the constructor or
 * copy. Encoding writes the id (when set) and then any retained unknown bytes. Decoding reverses
 * this, collecting unrecognised tags into unknownFields so they are preserved on re-encode.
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
 * OMIT_IDENTITY means an empty workspace_id is never written, and a missing tag 1 decodes back to
 * the empty string.
 */
public class GetWorkspaceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "workspaceId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val workspace_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetWorkspaceRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetWorkspaceRequest) return false
    // Unknown fields count toward equality, so two requests with the same workspace_id but
    // different extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (workspace_id != other.workspace_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Combines the unknown-field hash h and the id hash w as h * 37 + w, then stores it so later
      // calls skip the work.
      result = unknownFields.hashCode()
      result = result * 37 + workspace_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """workspace_id=${sanitize(workspace_id)}"""
    // For workspace_id w1 this yields GetWorkspaceRequest{workspace_id=w1}.
    return result.joinToString(prefix = "GetWorkspaceRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(workspace_id: String = this.workspace_id, unknownFields: ByteString =
      this.unknownFields): GetWorkspaceRequest = GetWorkspaceRequest(workspace_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetWorkspaceRequest> = object :
        ProtoAdapter<GetWorkspaceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetWorkspaceRequest::class, 
      "type.googleapis.com/melbedor.GetWorkspaceRequest", 
      Syntax.PROTO_3, 
      null, 
      "workspace.proto"
    ) {
      public override fun encodedSize(`value`: GetWorkspaceRequest): Int {
        var size = value.unknownFields.size
        // Must agree with encode. For "ws" this adds one key byte, one length byte and two data
        // bytes, 4 in all.
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.workspace_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetWorkspaceRequest): Unit {
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.workspace_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the unknown bytes are written first here and still land
      // after tag 1 in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetWorkspaceRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.workspace_id)
      }

      public override fun decode(reader: ProtoReader): GetWorkspaceRequest {
        var workspace_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one wins; other tags
            // become unknown fields.
            1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetWorkspaceRequest(workspace_id, unknownFields)
      }

      // Drops only the unknown bytes; workspace_id is kept unchanged.
      public override fun redact(`value`: GetWorkspaceRequest): GetWorkspaceRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
