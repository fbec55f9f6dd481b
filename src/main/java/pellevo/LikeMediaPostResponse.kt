/*
 * Models a proto3 message that declares no fields, so its entire content is whatever tags were
 * read, kept as raw unknownFields bytes. The companion ADAPTER collects every tag into those bytes
 * on decode and writes them back unchanged on encode. Equality, hashing and copy depend on those
 * bytes alone.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

class LikeMediaPostResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LikeMediaPostResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LikeMediaPostResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed fresh from the bytes on each call, without the caching used by messages that have
   * fields.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is constant and never shows any unknown bytes the instance holds.
   */
  override fun toString(): String = "LikeMediaPostResponse{}"

  fun copy(unknownFields: ByteString = this.unknownFields): LikeMediaPostResponse =
      LikeMediaPostResponse(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LikeMediaPostResponse> = object : ProtoAdapter<LikeMediaPostResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      LikeMediaPostResponse::class, 
      "type.googleapis.com/pellevo.LikeMediaPostResponse", 
      PROTO_3, 
      null, 
      "media.proto"
    ) {
      // The size is exactly the unknown byte count. An instance built with defaults measures 0 and
      // encodes to no bytes.
      override fun encodedSize(value: LikeMediaPostResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: LikeMediaPostResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: LikeMediaPostResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LikeMediaPostResponse {
        // Every tag is unrecognized here, so each one is passed straight to readUnknownField.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return LikeMediaPostResponse(
          unknownFields = unknownFields
        )
      }

      // The result has empty unknownFields, so it equals a default-constructed instance.
      override fun redact(value: LikeMediaPostResponse): LikeMediaPostResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
