/*
 * Carries a single id string as a proto3 message and serializes it through the companion ADAPTER.
 * Size calculation, forward and reverse encoding all skip an empty id, and decoding defaults a
 * missing field 1 back to empty, so "" and absent are indistinguishable. Any other tags read are
 * kept as unknownFields, take part in equals and hashCode, and are written back after the id.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import okio.ByteString

class LikeMediaPostRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LikeMediaPostRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LikeMediaPostRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  /**
   * The hash is cached with 0 meaning "not computed". It is built as unknownFields' hash times 37
   * plus the id's hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "LikeMediaPostRequest{", separator = ", ", postfix = "}")
  }

  fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields): LikeMediaPostRequest =
      LikeMediaPostRequest(id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LikeMediaPostRequest> = object : ProtoAdapter<LikeMediaPostRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LikeMediaPostRequest::class, 
      "type.googleapis.com/pellevo.LikeMediaPostRequest", 
      PROTO_3, 
      null, 
      "media.proto"
    ) {
      // Example: id "abc" costs 5 bytes, made of one key byte (10), one length byte (3) and three
      // content bytes. An empty id costs 0.
      override fun encodedSize(value: LikeMediaPostRequest): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LikeMediaPostRequest) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writing runs back to front, so the unknown bytes are written first here to end up
      // after the id.
      override fun encode(writer: ReverseProtoWriter, value: LikeMediaPostRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): LikeMediaPostRequest {
        var id: String = ""
        // Tag 1 may appear more than once; the last value read is kept. Every other tag is saved
        // as an unknown field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LikeMediaPostRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Keeps the id as it is and removes only the unknown bytes.
      override fun redact(value: LikeMediaPostRequest): LikeMediaPostRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
