/*
 * Holds a protobuf message with a repeated list of conversation id strings under field tag 1, plus
 * a companion Wire adapter that sizes, encodes, decodes and redacts it. Decoding gathers the ids
 * and keeps any unrecognised fields as raw bytes, and both encoders write those bytes back out, so
 * unknown data survives a decode-encode round trip. Equality and the cached hash cover both the
 * ids and those bytes.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

public class GetMemoryRequest(
  conversation_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMemoryRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "conversationIds",
    schemaIndex = 0,
  )
  /**
   * The field holds what immutableCopyOf returns for the constructor argument, and JSON uses the
   * name conversationIds.
   */
  public val conversation_ids: List<String> = immutableCopyOf("conversation_ids", conversation_ids)

  public fun copy(conversation_ids: List<String> = this.conversation_ids, unknownFields: ByteString =
      this.unknownFields): GetMemoryRequest = GetMemoryRequest(conversation_ids, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMemoryRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_ids != other.conversation_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // real hash of 0 is recomputed on every call; unknown-field hash u and list hash l give u * 37
    // + l.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_ids.hashCode()
      hashCode = result
    }
    return result
  }

  @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build;",
      replaceWith = ReplaceWith("newBuilder"),
  )
  /**
   * Always throws, so a changed message must be made with copy.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds nothing, so an empty request prints as GetMemoryRequest{}.
    if (conversation_ids.isNotEmpty()) result += """conversation_ids=${sanitize(conversation_ids)}"""
    return result.joinToString(prefix = "GetMemoryRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetMemoryRequest> = object :
        ProtoAdapter<GetMemoryRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMemoryRequest::class, 
      "type.googleapis.com/pellevo.GetMemoryRequest", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GetMemoryRequest): Int {
        var size = value.unknownFields.size
        // Each id gets its own tag and length prefix: ids "a" and "bc" take (1+1+1) + (1+1+2) = 7
        // bytes, on top of the unknown-field bytes.
        size += STRING.asRepeated().encodedSizeWithTag(1, value.conversation_ids)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetMemoryRequest) {
        STRING.asRepeated().encodeWithTag(writer, 1, value.conversation_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing the unknown bytes first places them
      // after the ids, in the same order as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetMemoryRequest) {
        writer.writeBytes(value.unknownFields)
        STRING.asRepeated().encodeWithTag(writer, 1, value.conversation_ids)
      }

      public override fun decode(reader: ProtoReader): GetMemoryRequest {
        val conversation_ids = mutableListOf<String>()
        // forEachTag returns the bytes gathered by readUnknownField; each tag-1 occurrence appends
        // one id, so wire order and duplicates are kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_ids.add(STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMemoryRequest(
          conversation_ids = conversation_ids,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the ids stay as they are.
      public override fun redact(`value`: GetMemoryRequest): GetMemoryRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
