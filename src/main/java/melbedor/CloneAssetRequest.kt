/*
 * Holds a single string field, asset_id, as a protobuf 3 message and turns it into wire bytes and
 * back through the companion ADAPTER. The adapter's decode builds instances, while encode and
 * encodedSize read the field back out. Any tag the adapter does not recognize is carried in
 * unknownFields, so it is written out again on re-encode. Equality, hashing and copy all take both
 * asset_id and unknownFields into account.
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

import okio.ByteString

/**
 * asset_id defaults to the empty string, which is the field's identity value and is never written
 * to the wire.
 */
public class CloneAssetRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "assetId",
    schemaIndex = 0,
  )
  public val asset_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CloneAssetRequest, Nothing>(ADAPTER, unknownFields) {
  public fun copy(asset_id: String = this.asset_id, unknownFields: ByteString =
      this.unknownFields): CloneAssetRequest = CloneAssetRequest(asset_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CloneAssetRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (asset_id != other.asset_id) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means "not yet computed", so a hash that
   * really comes out as 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + asset_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """asset_id=${sanitize(asset_id)}"""
    return result.joinToString(prefix = "CloneAssetRequest{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
  )
  /**
   * This always throws AssertionError; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CloneAssetRequest> = object :
        ProtoAdapter<CloneAssetRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CloneAssetRequest::class, 
      "type.googleapis.com/melbedor.CloneAssetRequest", 
      PROTO_3, 
      null, 
      "asset.proto"
    ) {
      override fun encodedSize(`value`: CloneAssetRequest): Int {
        var size = value.unknownFields.size
        // An empty asset_id adds nothing, so an empty message with no unknown fields has size 0.
        // For asset_id "ab", the tag byte, one length byte and two data bytes add 4.
        if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.asset_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CloneAssetRequest) {
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknownFields go first and the field
      // last; the resulting bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CloneAssetRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
      }

      override fun decode(reader: ProtoReader): CloneAssetRequest {
        var asset_id: String = ""
        // forEachTag visits every tag and returns the bytes of the fields handed to
        // readUnknownField. If tag 1 appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> asset_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CloneAssetRequest(
          asset_id = asset_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; asset_id is kept as is.
      override fun redact(`value`: CloneAssetRequest): CloneAssetRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
