/*
 * Holds a response_id string and an optional voice_id string as a proto3 message, converted to and
 * from wire bytes by the companion ADAPTER. An empty response_id is not written, and a missing tag
 * 1 decodes back to the empty string. voice_id is nullable, so presence is kept: null writes
 * nothing and comes back from a missing tag, while an empty string is sent and decodes as empty.
 * Unrecognised tags read during decoding are kept as raw bytes, written after the known fields and
 * included in equals and hashCode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class ReadResponseRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "responseId",
    schemaIndex = 0,
  )
  public val response_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "voiceId",
    schemaIndex = 1,
  )
  public val voice_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadResponseRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReadResponseRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (response_id != other.response_id) return false
    if (voice_id != other.voice_id) return false
    return true
  }

  /**
   * The hash is cached in the base-class field and recomputed whenever that field is zero; a null
   * voice_id contributes 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + response_id.hashCode()
      result = result * 37 + (voice_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // response_id is always printed, even when empty, while voice_id appears only when it is
    // non-null.
    result += """response_id=${sanitize(response_id)}"""
    if (voice_id != null) result += """voice_id=${sanitize(voice_id)}"""
    return result.joinToString(prefix = "ReadResponseRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    response_id: String = this.response_id,
    voice_id: String? = this.voice_id,
    unknownFields: ByteString = this.unknownFields,
  ): ReadResponseRequest = ReadResponseRequest(response_id, voice_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReadResponseRequest> = object : ProtoAdapter<ReadResponseRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReadResponseRequest::class, 
      "type.googleapis.com/pellevo.ReadResponseRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Example with no unknown bytes: response_id "abc" and voice_id null cost 1 tag byte + 1
      // length byte + 3 = 5; changing voice_id to "" adds 2 more for its tag and zero length.
      public override fun encodedSize(`value`: ReadResponseRequest): Int {
        var size = value.unknownFields.size
        if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response_id)
        // No null check is needed: the STRING adapter counts a null value as 0 bytes and writes
        // nothing for it, which is how a null voice_id stays off the wire.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.voice_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ReadResponseRequest) {
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.voice_id)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front: the unknown bytes, then tag 2, then tag 1, so the finished output
      // reads tag 1, tag 2, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReadResponseRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.voice_id)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
      }

      // voice_id starts as null, so only a tag 2 present on the wire makes it non-null, even when
      // its content is empty; a repeated tag keeps its last value.
      public override fun decode(reader: ProtoReader): ReadResponseRequest {
        var response_id: String = ""
        var voice_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> response_id = ProtoAdapter.STRING.decode(reader)
            2 -> voice_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReadResponseRequest(
          response_id = response_id,
          voice_id = voice_id,
          unknownFields = unknownFields
        )
      }

      // Keeps both strings unchanged and clears only the unknown bytes.
      public override fun redact(`value`: ReadResponseRequest): ReadResponseRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
