/*
 * Carries a single companion_id string as a proto3 request message, and the ADAPTER in the
 * companion object turns it into and out of protobuf bytes under tag 1. Instances are immutable.
 * Changes go through copy(), which keeps the unknown bytes unless they are replaced, since
 * newBuilder only throws. Unknown tags met while decoding are kept in unknownFields and written
 * back after companion_id. They therefore survive a decode and encode round trip and take part in
 * equals and hashCode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class DeleteAllMemoriesV2Request(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "companionId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val companion_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteAllMemoriesV2Request, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteAllMemoriesV2Request) return false
    // Requests with the same companion_id but different unrecognised bytes compare as unequal.
    if (unknownFields != other.unknownFields) return false
    if (companion_id != other.companion_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the cached field means not yet computed; the hash is then built from unknownFields
    // and companion_id with multiplier 37 and stored for later calls.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + companion_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """companion_id=${sanitize(companion_id)}"""
    return result.joinToString(prefix = "DeleteAllMemoriesV2Request{", separator = ", ", postfix = "}")
  }

  public fun copy(
    companion_id: String = this.companion_id,
    unknownFields: ByteString = this.unknownFields,
  ): DeleteAllMemoriesV2Request = DeleteAllMemoriesV2Request(companion_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteAllMemoriesV2Request> = object :
        ProtoAdapter<DeleteAllMemoriesV2Request>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteAllMemoriesV2Request::class, 
      "type.googleapis.com/pellevo.DeleteAllMemoriesV2Request", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: DeleteAllMemoriesV2Request): Int {
        var size = value.unknownFields.size
        // An empty companion_id is left out, so the size is just the unknown bytes; a
        // ten-character ASCII id adds 12 (tag byte, length byte, ten data bytes).
        if (value.companion_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.companion_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeleteAllMemoriesV2Request) {
        if (value.companion_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.companion_id)
        writer.writeBytes(value.unknownFields)
      }

      // Writing happens back to front, so the unknown bytes written first here end up after
      // companion_id in the output, the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: DeleteAllMemoriesV2Request) {
        writer.writeBytes(value.unknownFields)
        if (value.companion_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.companion_id)
      }

      override fun decode(reader: ProtoReader): DeleteAllMemoriesV2Request {
        // Starts at the proto3 default, so a message without tag 1 decodes to an empty id; a
        // repeated tag 1 overwrites, and the last one wins.
        var companion_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> companion_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteAllMemoriesV2Request(
          companion_id = companion_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; companion_id is kept.
      override fun redact(`value`: DeleteAllMemoriesV2Request): DeleteAllMemoriesV2Request = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
