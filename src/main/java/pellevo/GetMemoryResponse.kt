/*
 * Holds a protobuf message with a repeated list of UserMemory messages under field tag 1, plus a
 * companion Wire adapter that handles each element through UserMemory.ADAPTER. The decoder builds
 * the list element by element and keeps unrecognised fields as raw bytes. Those bytes are written
 * back by both encoders and take part in equality and hashing. Redaction is passed down to each
 * element.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import okio.ByteString

public class GetMemoryResponse(
  memories: List<UserMemory> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMemoryResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.UserMemory#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The list is stored through immutableCopyOf; there is no JSON name override, so the field name
   * itself is used.
   */
  public val memories: List<UserMemory> = immutableCopyOf("memories", memories)

  public fun copy(memories: List<UserMemory> = this.memories, unknownFields: ByteString = this.unknownFields):
      GetMemoryResponse = GetMemoryResponse(memories, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMemoryResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (memories != other.memories) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning not computed, and it mixes the
    // unknown-field hash and the list hash as u * 37 + l.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + memories.hashCode()
      hashCode = result
    }
    return result
  }

  @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build;",
      replaceWith = ReplaceWith("newBuilder"),
  )
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The elements are printed with the list's own toString, without the sanitize step the string
    // fields use.
    if (memories.isNotEmpty()) result += """memories=$memories"""
    return result.joinToString(prefix = "GetMemoryResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetMemoryResponse> = object : ProtoAdapter<GetMemoryResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMemoryResponse::class, 
      "type.googleapis.com/pellevo.GetMemoryResponse", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GetMemoryResponse): Int {
        var size = value.unknownFields.size
        // Each element is written as an embedded message with a tag, a length prefix and its body,
        // so a 10-byte element costs 1 + 1 + 10 = 12 bytes.
        size += UserMemory.ADAPTER.asRepeated().encodedSizeWithTag(1, value.memories)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetMemoryResponse) {
        UserMemory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.memories)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so the unknown bytes go first here and land after
      // the elements.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetMemoryResponse) {
        writer.writeBytes(value.unknownFields)
        UserMemory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.memories)
      }

      public override fun decode(reader: ProtoReader): GetMemoryResponse {
        val memories = mutableListOf<UserMemory>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 field decodes one whole element and appends it, so wire order is kept.
            1 -> memories.add(UserMemory.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMemoryResponse(
          memories = memories,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by UserMemory.ADAPTER, and the unknown bytes are dropped.
      public override fun redact(`value`: GetMemoryResponse): GetMemoryResponse =
          value.copy(memories = value.memories.redactElements(UserMemory.ADAPTER), unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
