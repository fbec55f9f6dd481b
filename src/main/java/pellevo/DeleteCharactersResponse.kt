/*
 * Models an empty reply message: it has no declared fields and holds only the raw bytes of any
 * fields read from the wire. The companion ADAPTER reads every tag into those bytes and writes
 * them back unchanged, so equality, hashing and encoded size all depend on that byte string alone.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

class DeleteCharactersResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteCharactersResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws an AssertionError; use copy to derive a new instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): DeleteCharactersResponse =
      DeleteCharactersResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteCharactersResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages with fields, this is not cached in the base message; the byte string's hash is
   * returned directly.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no fields, the result is always DeleteCharactersResponse{}, even when unknown bytes are
    // present.
    return result.joinToString(prefix = "DeleteCharactersResponse{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteCharactersResponse> = object :
        ProtoAdapter<DeleteCharactersResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteCharactersResponse::class, 
      "type.googleapis.com/pellevo.DeleteCharactersResponse", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      override fun encodedSize(`value`: DeleteCharactersResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeleteCharactersResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DeleteCharactersResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeleteCharactersResponse {
        // Every tag goes to readUnknownField, so the returned bytes hold the whole payload.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return DeleteCharactersResponse(
          unknownFields = unknownFields
        )
      }

      // Redacting leaves an instance equal to a freshly built DeleteCharactersResponse().
      override fun redact(`value`: DeleteCharactersResponse): DeleteCharactersResponse =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
