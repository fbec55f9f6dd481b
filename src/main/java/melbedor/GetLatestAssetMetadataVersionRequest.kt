/*
 * Holds a proto3 request carrying one string at tag 1, plus any unknown fields read from the wire.
 * The companion ADAPTER handles sizing, encoding in both writer directions, decoding and
 * redaction. The forward and reverse encoders must produce identical bytes, and encodedSize must
 * equal their length. Values are immutable; copy makes changed instances.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Request to get the latest asset metadata version.
 */
public class GetLatestAssetMetadataVersionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rootAssetId",
  )
  val root_asset_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetLatestAssetMetadataVersionRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy instead.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetLatestAssetMetadataVersionRequest) return false
    // Unknown fields are compared first, so messages that differ only in unread tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (root_asset_id != other.root_asset_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // Cached in the base-class field; a computed value of 0 leaves the cache looking empty, so it
    // is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + root_asset_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Escaped through sanitize; an empty id still prints as an empty value.
    result += """root_asset_id=${sanitize(root_asset_id)}"""
    return result.joinToString(prefix = "GetLatestAssetMetadataVersionRequest{", separator = ", ",
        postfix = "}")
  }

  fun copy(
    root_asset_id: String = this.root_asset_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetLatestAssetMetadataVersionRequest = GetLatestAssetMetadataVersionRequest(root_asset_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetLatestAssetMetadataVersionRequest> = object :
        ProtoAdapter<GetLatestAssetMetadataVersionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetLatestAssetMetadataVersionRequest::class, 
      "type.googleapis.com/melbedor.GetLatestAssetMetadataVersionRequest", 
      PROTO_3, 
      null, 
      "asset.proto"
    ) {
      // The length prefix is a varint, so long ids cost more than one length byte. A 200-byte id
      // needs 1 key byte + 2 length bytes + 200 data bytes = 203.
      public override fun encodedSize(value: GetLatestAssetMetadataVersionRequest): Int {
        var size = value.unknownFields.size
        if (value.root_asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.root_asset_id)
        return size
      }

      // The id is kept as it is; redaction here only empties unknown fields.
      public override fun redact(value: GetLatestAssetMetadataVersionRequest): GetLatestAssetMetadataVersionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )

      // Known field first, then the unknown bytes, matching the order decode saw them in.
      public override fun encode(writer: ProtoWriter, value: GetLatestAssetMetadataVersionRequest) {
        if (value.root_asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.root_asset_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          value: GetLatestAssetMetadataVersionRequest) {
        // Calls are reversed because this writer prepends, which gives the same final layout as
        // the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.root_asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.root_asset_id)
      }

      public override fun decode(reader: ProtoReader): GetLatestAssetMetadataVersionRequest {
        var root_asset_id: String = ""
        // A later tag 1 replaces an earlier one; if tag 1 never appears the id stays empty.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> root_asset_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown bytes returned by forEachTag are stored so a round trip keeps them.
        return GetLatestAssetMetadataVersionRequest(
          root_asset_id = root_asset_id,
          unknownFields = unknownFields
        )
      }
    }

    // Java serialization version id for this Message subclass.
    private const val serialVersionUID: Long = 0L
  }
}
