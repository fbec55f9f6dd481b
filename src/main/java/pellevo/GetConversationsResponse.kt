/*
 * Holds a list of Conversation messages under tag 1 and converts it to protobuf bytes and back
 * through the companion ADAPTER. decode collects every tag-1 record into the list and keeps every
 * other tag as raw bytes in unknownFields. encodedSize and both encode overloads write the list
 * and then those bytes, so fields this class does not model survive a round trip. redact clears
 * the kept bytes and redacts each element.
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
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class GetConversationsResponse(
  conversations: List<Conversation> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConversationsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Conversation#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Repeated field. An empty list is the default and writes no bytes; each element becomes its own
   * tag-1 record, in list order.
   */
  public val conversations: List<Conversation> = immutableCopyOf("conversations", conversations)

  /**
   * Always throws AssertionError and is hidden from Kotlin callers, so values are changed through
   * copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationsResponse) return false
    // Kept unknown bytes take part in equality, so two messages with equal lists but different
    // unread fields compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (conversations != other.conversations) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A cached 0 means the hash is not computed yet, so a hash whose real value is 0 is recomputed
    // on every call. Example: unknown hash 2 and list hash 5 give 2*37+5 = 79.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversations.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds nothing, so an empty message prints as GetConversationsResponse{}.
    if (conversations.isNotEmpty()) result += """conversations=$conversations"""
    return result.joinToString(prefix = "GetConversationsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    conversations: List<Conversation> = this.conversations,
    unknownFields: ByteString = this.unknownFields,
  ): GetConversationsResponse = GetConversationsResponse(conversations, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetConversationsResponse> = object : ProtoAdapter<GetConversationsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetConversationsResponse::class,
      "type.googleapis.com/pellevo.GetConversationsResponse",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: GetConversationsResponse): Int {
        var size = value.unknownFields.size
        // Each element costs a key byte, a length prefix and its own bytes. Two conversations of
        // 10 bytes each add 2*(1+1+10) = 24, and an empty list adds 0. This must agree with what
        // encode writes.
        size += Conversation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conversations)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetConversationsResponse) {
        Conversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the kept bytes are written first to
      // land last, giving the same output as the forward overload.
      override fun encode(writer: ReverseProtoWriter, `value`: GetConversationsResponse) {
        writer.writeBytes(value.unknownFields)
        Conversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
      }

      override fun decode(reader: ProtoReader): GetConversationsResponse {
        val conversations = mutableListOf<Conversation>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record is decoded and appended, so elements keep their input order even
            // when other tags sit between them.
            1 -> conversations.add(Conversation.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConversationsResponse(
          conversations = conversations,
          unknownFields = unknownFields
        )
      }

      // Keeps the element count and passes each element through Conversation.ADAPTER.redact. The
      // kept unknown bytes are dropped.
      override fun redact(`value`: GetConversationsResponse): GetConversationsResponse = value.copy(
        conversations = value.conversations.redactElements(Conversation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
