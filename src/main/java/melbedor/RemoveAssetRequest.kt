/*
 * Holds a proto3 request carrying a workspace id and an asset id, both strings, and converts it to
 * and from protobuf binary through the companion's ADAPTER. encodedSize has to agree with the
 * encode paths that follow it, and decode rebuilds an immutable instance from a ProtoReader. An
 * empty id is never written, and an id missing from the bytes decodes as empty. Tags other than 1
 * and 2 survive a decode and encode round trip inside unknownFields.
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

public class RemoveAssetRequest(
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
    jsonName = "assetId",
    schemaIndex = 1,
  )
  public val asset_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoveAssetRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a modified request is made through copy instead.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    workspace_id: String = this.workspace_id,
    asset_id: String = this.asset_id,
    unknownFields: ByteString = this.unknownFields,
  ): RemoveAssetRequest = RemoveAssetRequest(workspace_id, asset_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Comparing unknownFields as well means two requests with equal ids can still differ if they
    // carried different unknown bytes.
    return other is RemoveAssetRequest &&
        unknownFields == other.unknownFields &&
        workspace_id == other.workspace_id &&
        asset_id == other.asset_id
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, which uses 0 to mean not yet computed.
    // Each field is folded in with a factor of 37, so the order of the fields affects the result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + asset_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """asset_id=${sanitize(asset_id)}"""
    return result.joinToString(prefix = "RemoveAssetRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RemoveAssetRequest> = object :
        ProtoAdapter<RemoveAssetRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoveAssetRequest::class, 
      "type.googleapis.com/melbedor.RemoveAssetRequest", 
      PROTO_3, 
      null, 
      "workspace.proto"
    ) {
      public override fun encodedSize(`value`: RemoveAssetRequest): Int {
        var size = value.unknownFields.size
        // A workspace_id of "w1" adds 1 key byte, 1 length byte and 2 data bytes, which makes 4,
        // and an empty asset_id adds nothing.
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.workspace_id)
        if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.asset_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RemoveAssetRequest): Unit {
        // The known fields go out in tag order, then unknownFields is appended unchanged.
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.workspace_id)
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.asset_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RemoveAssetRequest): Unit {
        // The reverse writer prepends each write, so unknownFields goes first and tag 1 last to
        // give the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.asset_id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.workspace_id)
      }

      public override fun decode(reader: ProtoReader): RemoveAssetRequest {
        var workspace_id: String = ""
        var asset_id: String = ""
        // Each known tag overwrites its local variable, so when a tag repeats, its last value
        // wins. Any other tag is collected into the returned unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            2 -> asset_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemoveAssetRequest(
          workspace_id = workspace_id,
          asset_id = asset_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, so both ids stay in the redacted copy.
      public override fun redact(`value`: RemoveAssetRequest): RemoveAssetRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
