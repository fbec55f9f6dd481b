/*
 * Defines a proto3 request message carrying a repeated list of MigratedConversation under tag 1,
 * plus the Wire adapter that converts it to and from bytes. The adapter's list work (sizing,
 * encoding, decoding and redacting) delegates per element to MigratedConversation.ADAPTER, with
 * the first three going through asRepeated. Unknown tags are kept as unknownFields and written
 * back on encode.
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

class MigrateConversationsRequest(
    conversations: List<MigratedConversation> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MigrateConversationsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MigratedConversation#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * The constructor argument is stored as an immutable copy, so changes the caller later makes to
   * its own list do not reach the message.
   */
  public val conversations: List<MigratedConversation> = immutableCopyOf("conversations", conversations)

  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MigrateConversationsRequest) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares elements pairwise in order, so the same conversations in a different
    // order make the requests unequal.
    if (conversations != other.conversations) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field; zero means not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversations.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty request prints as MigrateConversationsRequest{}.
    if (conversations.isNotEmpty()) result += """conversations=$conversations"""
    return result.joinToString(prefix = "MigrateConversationsRequest{", separator = ", ", postfix
        = "}")
  }

  fun copy(conversations: List<MigratedConversation> = this.conversations, unknownFields: ByteString
      = this.unknownFields): MigrateConversationsRequest = MigrateConversationsRequest(conversations,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MigrateConversationsRequest> = object :
        ProtoAdapter<MigrateConversationsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      MigrateConversationsRequest::class, 
      "type.googleapis.com/pellevo.MigrateConversationsRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: MigrateConversationsRequest): Int {
        var size = value.unknownFields.size
        // An empty list adds nothing; each element adds its own tag and length prefix, since
        // message elements are not packed.
        size +=
            MigratedConversation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conversations)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MigrateConversationsRequest): Unit {
        MigratedConversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: MigrateConversationsRequest):
          Unit {
        // Unknown bytes are written first because the reverse writer places later writes ahead of
        // them, leaving them after the list in the final output.
        writer.writeBytes(value.unknownFields)
        MigratedConversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
      }

      public override fun decode(reader: ProtoReader): MigrateConversationsRequest {
        // Each tag-1 occurrence appends one decoded element, keeping input order; input with no
        // tag 1 yields an empty list.
        val conversations = mutableListOf<MigratedConversation>()
        val beginMessage = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> conversations.add(MigratedConversation.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return MigrateConversationsRequest(
          conversations = conversations,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by MigratedConversation.ADAPTER, and this message's own unknown
      // bytes are dropped.
      public override fun redact(`value`: MigrateConversationsRequest): MigrateConversationsRequest
          = value.copy(
        conversations = value.conversations.redactElements(MigratedConversation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
