/*
 * Holds a proto3 request that pairs a workspace id with an asset id, and converts it to and from
 * protobuf bytes through the companion ADAPTER. On write, ADAPTER skips empty strings. On read,
 * absent fields become empty strings, so an empty id and a missing id look the same after a round
 * trip. Tags this type does not know are kept as unknownFields, written back on encode, and
 * counted in equality and hashing.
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

class AddAssetRequest(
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
        jsonName = "assetId",
        schemaIndex = 1,
    )
    val asset_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddAssetRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; create instances with the constructor or with copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Retained unknown bytes are compared too, so the same two ids decoded from inputs with
   * different extra tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is AddAssetRequest &&
        unknownFields == other.unknownFields &&
        workspace_id == other.workspace_id &&
        asset_id == other.asset_id
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really comes out as 0 is recomputed on every call.
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + workspace_id.hashCode()
    result = result * 37 + asset_id.hashCode()
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """asset_id=${sanitize(asset_id)}"""
    return result.joinToString(prefix = "AddAssetRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this instance's values, including its unknownFields.
   */
  fun copy(
    workspace_id: String = this.workspace_id,
    asset_id: String = this.asset_id,
    unknownFields: ByteString = this.unknownFields,
  ): AddAssetRequest = AddAssetRequest(workspace_id, asset_id, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<AddAssetRequest> = object : ProtoAdapter<AddAssetRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddAssetRequest::class, 
      "type.googleapis.com/melbedor.AddAssetRequest", 
      Syntax.PROTO_3, 
      null, 
      "workspace.proto"
    ) {
      // Must agree with encode byte for byte. A non-empty string costs one key byte, a varint
      // length and its UTF-8 bytes, so workspace_id "ab" adds 1 + 1 + 2 = 4.
      override fun encodedSize(value: AddAssetRequest): Int {
        var size = value.unknownFields.size
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.workspace_id)
        if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.asset_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AddAssetRequest) {
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.asset_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing in this order still yields
      // tag 1, then tag 2, then the unknown bytes, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: AddAssetRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.asset_id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
      }

      override fun decode(reader: ProtoReader): AddAssetRequest {
        var workspace_id: String = ""
        var asset_id: String = ""
        // A repeated tag overwrites the earlier value, so the last one wins. Every other tag is
        // copied into the ByteString that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            2 -> asset_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddAssetRequest(
          workspace_id = workspace_id,
          asset_id = asset_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; both ids are kept unchanged.
      override fun redact(value: AddAssetRequest): AddAssetRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
