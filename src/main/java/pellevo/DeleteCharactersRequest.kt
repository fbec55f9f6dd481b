/*
 * Defines a message that carries a list of character id strings, together with the raw bytes of
 * any fields read from the wire that it does not recognise. The companion ADAPTER does all
 * protobuf work: decode gathers every tag-1 string into a list and keeps other tags as raw bytes.
 * The two encode methods write the list and then those raw bytes back, and encodedSize adds up the
 * same two parts. equals, hashCode and copy treat the list and the unknown bytes as the whole
 * value, so a decode followed by an encode keeps fields this class does not know.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

import okio.ByteString

class DeleteCharactersRequest(
  character_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteCharactersRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "characterIds",
    schemaIndex = 0,
  )
  /**
   * Repeated field 1. An empty list is valid and is encoded as no bytes at all, so an empty list
   * and an absent field decode alike.
   */
  val character_ids: List<String> = immutableCopyOf("character_ids", character_ids)

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws an AssertionError, so build changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(character_ids: List<String> = this.character_ids, unknownFields: ByteString =
      this.unknownFields): DeleteCharactersRequest = DeleteCharactersRequest(character_ids,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteCharactersRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (character_ids != other.character_ids) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means not yet computed, so the result is cached in the base message, and a hash that
    // truly comes out as 0 is recomputed on each call. Example: an unknown-field hash of 5 and a
    // list hash of 2 give 5*37+2 = 187.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + character_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty request prints as DeleteCharactersRequest{}.
    if (character_ids.isNotEmpty()) result += """character_ids=${sanitize(character_ids)}"""
    return result.joinToString(prefix = "DeleteCharactersRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteCharactersRequest> = object :
        ProtoAdapter<DeleteCharactersRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteCharactersRequest::class, 
      "type.googleapis.com/pellevo.DeleteCharactersRequest", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      override fun encodedSize(`value`: DeleteCharactersRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.character_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeleteCharactersRequest) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.character_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown bytes go in first here to
      // land after field 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: DeleteCharactersRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.character_ids)
      }

      override fun decode(reader: ProtoReader): DeleteCharactersRequest {
        val character_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one string, so repeated and duplicate ids keep their
            // wire order.
            1 -> character_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteCharactersRequest(
          character_ids = character_ids,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the ids stay because no field here is marked for
      // redaction.
      override fun redact(`value`: DeleteCharactersRequest): DeleteCharactersRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
