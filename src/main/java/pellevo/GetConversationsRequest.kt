/*
 * Carries a list of conversation ids as a Wire message with one repeated string field. Each id is
 * written as its own tag-1 entry in list order, and decode appends one id per tag-1 entry it
 * meets, so order and duplicates survive a round trip. An empty list writes nothing and decodes
 * back to an empty list. Unknown bytes are kept and written after the ids.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class GetConversationsRequest(
  conversation_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConversationsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * The annotation sits on the body property rather than the constructor parameter because the
   * stored list is the result of immutableCopyOf, not the argument itself.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val conversation_ids: List<String> = immutableCopyOf("conversation_ids", conversation_ids)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationsRequest) return false
    if (unknownFields != other.unknownFields) return false
    // List equality is element by element in order, so [a, b] and [b, a] differ.
    if (conversation_ids != other.conversation_ids) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, giving GetConversationsRequest{}.
    if (conversation_ids.isNotEmpty()) result += """conversation_ids=${sanitize(conversation_ids)}"""
    return result.joinToString(prefix = "GetConversationsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    conversation_ids: List<String> = this.conversation_ids,
    unknownFields: ByteString = this.unknownFields,
  ): GetConversationsRequest = GetConversationsRequest(conversation_ids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetConversationsRequest> = object : ProtoAdapter<GetConversationsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetConversationsRequest::class,
      "type.googleapis.com/pellevo.GetConversationsRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: GetConversationsRequest): Int {
        var size = value.unknownFields.size
        // Example: ids "a" and "bc" cost (1+1+1) + (1+1+2) = 7 bytes, a tag byte and a length byte
        // per id plus its characters.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.conversation_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetConversationsRequest) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.conversation_ids)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first, then the list, because the reverse writer places each write before
      // the previous one.
      override fun encode(writer: ReverseProtoWriter, `value`: GetConversationsRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.conversation_ids)
      }

      override fun decode(reader: ProtoReader): GetConversationsRequest {
        // A mutable accumulator; the constructor turns it into the stored list through
        // immutableCopyOf.
        val conversation_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Strings are not packed, so each occurrence of tag 1 is one id, and a payload holding
            // "a" twice decodes as two entries.
            1 -> conversation_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The list is passed in the order the tags were read.
        return GetConversationsRequest(
          conversation_ids = conversation_ids,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GetConversationsRequest): GetConversationsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
