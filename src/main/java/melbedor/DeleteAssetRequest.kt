/*
 * Carries the identifier of an asset to delete and converts it to and from proto3 bytes through
 * the companion ADAPTER. encodedSize and both encode methods skip the same case, an empty
 * asset_id, so the measured size matches what is written. decode keeps any tag other than 1 as
 * unknownFields, and equals, hashCode and copy carry those bytes along with asset_id.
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
import pellevo.Internal
import okio.ByteString

/**
 * asset_id defaults to "", and identity omission means an empty id is never written. So an empty
 * id and a missing tag 1 decode to the same object.
 */
public class DeleteAssetRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "assetId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val asset_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteAssetRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteAssetRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (asset_id != other.asset_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the base class, with 0 as the not-computed marker. For example, asset_id "a" with
    // no unknown bytes gives h(empty)*37 + 97.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + asset_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """asset_id=${Internal.sanitize(asset_id)}"""
    return result.joinToString(prefix = "DeleteAssetRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(asset_id: String = this.asset_id, unknownFields: ByteString = this.unknownFields):
      DeleteAssetRequest = DeleteAssetRequest(asset_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteAssetRequest> = object :
        ProtoAdapter<DeleteAssetRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteAssetRequest::class, 
      "type.googleapis.com/melbedor.DeleteAssetRequest", 
      PROTO_3, 
      null, 
      "asset.proto"
    ) {
      public override fun encodedSize(`value`: DeleteAssetRequest): Int {
        var size = value.unknownFields.size
        // An asset_id of "x1" adds 4 bytes: one tag byte for field 1, one length byte and two
        // characters.
        if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.asset_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeleteAssetRequest): Unit {
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DeleteAssetRequest): Unit {
        // Unknown bytes are written first because the reverse writer prepends. This leaves them
        // after field 1 in the finished output, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
      }

      public override fun decode(reader: ProtoReader): DeleteAssetRequest {
        var asset_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 in the input replaces the first value.
            1 -> asset_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteAssetRequest(
          asset_id = asset_id,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown bytes; asset_id is kept.
      public override fun redact(`value`: DeleteAssetRequest): DeleteAssetRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
