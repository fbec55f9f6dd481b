/*
 * Wraps a proto3 message that has no declared fields, so its content is only the unknownFields
 * bytes kept from decoding. The companion ADAPTER reads every tag into those bytes and writes them
 * back unchanged. A message with nothing in it therefore encodes to zero bytes. Equality and
 * hashing go by those bytes alone.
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

public class GetGoogleObfuscatedIdRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetGoogleObfuscatedIdRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGoogleObfuscatedIdRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached here; it is simply the hash of the unknown bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is always the same and never shows any kept unknown bytes.
   */
  override fun toString(): String = "GetGoogleObfuscatedIdRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetGoogleObfuscatedIdRequest =
      GetGoogleObfuscatedIdRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetGoogleObfuscatedIdRequest> = object :
        ProtoAdapter<GetGoogleObfuscatedIdRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGoogleObfuscatedIdRequest::class, 
      "type.googleapis.com/melbedor.GetGoogleObfuscatedIdRequest", 
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      override fun encodedSize(`value`: GetGoogleObfuscatedIdRequest): Int {
        // The size is exactly the length of the unknown bytes, so for a default instance it is 0.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetGoogleObfuscatedIdRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetGoogleObfuscatedIdRequest) {
        // With nothing else to write, the reverse writer gives the same bytes as the forward one.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetGoogleObfuscatedIdRequest {
        // Every tag goes to readUnknownField, so whatever arrives is kept as unknown bytes and
        // written back out on encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetGoogleObfuscatedIdRequest(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GetGoogleObfuscatedIdRequest): GetGoogleObfuscatedIdRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
