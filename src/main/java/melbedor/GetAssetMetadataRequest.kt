/*
 * Carries one proto3 string field, asset_id, and reads and writes it as protobuf bytes through the
 * companion ADAPTER. On decode, tag 1 fills asset_id and any other tag is kept as raw
 * unknownFields bytes, which encode then writes back. An empty asset_id is never put into the
 * output, so it costs zero bytes, and it comes back as "" when tag 1 is missing. Equality, hashing
 * and toString compare the field together with unknownFields, and copy makes a changed instance.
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

public class GetAssetMetadataRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "assetId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val asset_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAssetMetadataRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAssetMetadataRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (asset_id != other.asset_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hash lives in the inherited hashCode field, where 0 means "not computed", so a
    // true hash of 0 is worked out again on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The result is unknownFields.hashCode() * 37 + asset_id.hashCode().
      result = result * 37 + asset_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """asset_id=${sanitize(asset_id)}"""
    return result.joinToString(prefix = "GetAssetMetadataRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(asset_id: String = this.asset_id, unknownFields: ByteString = this.unknownFields):
      GetAssetMetadataRequest = GetAssetMetadataRequest(asset_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetAssetMetadataRequest> = object :
        ProtoAdapter<GetAssetMetadataRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetAssetMetadataRequest::class, 
      "type.googleapis.com/melbedor.GetAssetMetadataRequest", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      override fun encodedSize(`value`: GetAssetMetadataRequest): Int {
        // Unknown bytes count at their raw length, and a non-empty asset_id adds its tag, its
        // length prefix and its UTF-8 bytes; this must match what encode writes.
        var size = value.unknownFields.size
        if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.asset_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetAssetMetadataRequest) {
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetAssetMetadataRequest) {
        // The reverse writer builds its output from the back, so writing the unknown bytes first
        // puts them after field 1, just as the forward encode does.
        writer.writeBytes(value.unknownFields)
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
      }

      override fun decode(reader: ProtoReader): GetAssetMetadataRequest {
        var asset_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one decoded is kept.
            1 -> asset_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetAssetMetadataRequest(
          asset_id = asset_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; asset_id stays in the redacted copy.
      override fun redact(`value`: GetAssetMetadataRequest): GetAssetMetadataRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
