/*
 * Represents a proto3 request holding one asset_id string at tag 1, with the companion ADAPTER
 * handling byte size, encoding in both directions, decoding and redaction. Fields the adapter does
 * not recognise are collected during decoding into unknownFields and appended again when encoding,
 * so re-encoding keeps them. Value semantics come from equals and a lazily cached hashCode, both
 * of which include unknownFields, and copy produces modified instances.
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
import pellevo.Internal

import okio.ByteString

class RestoreAssetVersionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "assetId",
  )
  val asset_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RestoreAssetVersionRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RestoreAssetVersionRequest) return false
    // Comparing unknownFields first means that messages differing only in unrecognised data are
    // still unequal.
    if (unknownFields != other.unknownFields) return false
    if (asset_id != other.asset_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero marks the cache as empty, so the hash is built once per instance as unknownFields hash
    // times 37 plus the asset_id hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + asset_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // asset_id is always listed, even when empty, after passing through Internal.sanitize.
    result += """asset_id=${Internal.sanitize(asset_id)}"""
    return result.joinToString(prefix = "RestoreAssetVersionRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * There is no builder; this override throws an AssertionError every time.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(asset_id: String = this.asset_id, unknownFields: ByteString = this.unknownFields):
      RestoreAssetVersionRequest = RestoreAssetVersionRequest(asset_id, unknownFields)

  public companion object {
    // Fixes the Java serialization version for this message class.
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<RestoreAssetVersionRequest> =
        object : ProtoAdapter<RestoreAssetVersionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RestoreAssetVersionRequest::class, 
      "type.googleapis.com/melbedor.RestoreAssetVersionRequest", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      public override fun encodedSize(`value`: RestoreAssetVersionRequest): Int {
        var size = value.unknownFields.size
        // A size must match what encode writes, so the same empty-string check is applied here and
        // in both encoders.
        if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.asset_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RestoreAssetVersionRequest): Unit {
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RestoreAssetVersionRequest):
          Unit {
        // Unknown bytes are emitted first because this writer prepends; in the finished output
        // they still follow asset_id.
        writer.writeBytes(value.unknownFields)
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
      }

      public override fun decode(reader: ProtoReader): RestoreAssetVersionRequest {
        // Starts at the proto3 default so that input lacking tag 1 decodes to an empty asset_id.
        var asset_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag other than 1 goes to readUnknownField, and forEachTag returns those bytes
            // as the unknownFields value used below.
            1 -> asset_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RestoreAssetVersionRequest(
          asset_id = asset_id,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields emptied, and asset_id passes through untouched.
      public override fun redact(`value`: RestoreAssetVersionRequest): RestoreAssetVersionRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
