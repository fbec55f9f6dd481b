/*
 * Defines a request message with no declared fields, so each instance carries only the unknown
 * field bytes kept from decoding. The companion ADAPTER handles size, encoding, decoding and
 * redaction. Decoding keeps every tag as unknown and encoding writes those bytes back unchanged,
 * so fields from a sender with a wider schema survive a round trip.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetStorageUsageInfoRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStorageUsageInfoRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances must be made through the constructor or copy.
   */
  @Deprecated("Builders are not supported in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): GetStorageUsageInfoRequest =
      GetStorageUsageInfoRequest(unknownFields)

  /**
   * Two requests are equal only when their unknown field bytes match, because there are no
   * declared fields to compare.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStorageUsageInfoRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "GetStorageUsageInfoRequest{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStorageUsageInfoRequest> = object :
        ProtoAdapter<GetStorageUsageInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStorageUsageInfoRequest::class, 
      "type.googleapis.com/melbedor.GetStorageUsageInfoRequest", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      // The size is just the length of the unknown bytes, so an empty instance encodes to zero
      // bytes.
      public override fun encodedSize(`value`: GetStorageUsageInfoRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetStorageUsageInfoRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetStorageUsageInfoRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetStorageUsageInfoRequest {
        // forEachTag passes each tag to readUnknownField, which keeps it, and returns all kept
        // bytes as one ByteString.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetStorageUsageInfoRequest(unknownFields)
      }

      // Redaction drops the unknown bytes and leaves an empty request.
      public override fun redact(`value`: GetStorageUsageInfoRequest):
          GetStorageUsageInfoRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
