/*
 * Carries an optional conversation and an ordered list of responses, and moves them to and from
 * protobuf bytes through the companion ADAPTER. Field 1 nests a Conversation and field 2 repeats
 * Response, each handled by that type's own ADAPTER, so sizing, writing, reading and redacting
 * recurse into them. Bytes for unrecognised tags are kept in unknownFields and take part in
 * equals, hashCode and re-encoding.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import java.util.ArrayList
import kotlin.jvm.JvmField
import okio.ByteString

public class CloneConversationResponse(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Conversation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation: Conversation? = null,
  responses: List<Response> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CloneConversationResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "pellevo.Response#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The given list is copied into an immutable list, so later changes to the caller's list do not
   * reach this message.
   */
  public val responses: List<Response> = immutableCopyOf("responses", responses)

  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CloneConversationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation != other.conversation) return false
    if (responses != other.responses) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached with zero meaning not yet computed; a null conversation contributes 0 to
    // it.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (conversation?.hashCode() ?: 0)
      result = result * 37 + responses.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // A null conversation and an empty list are left out, so a default instance prints as
    // CloneConversationResponse{}.
    if (conversation != null) result += """conversation=$conversation"""
    if (responses.isNotEmpty()) result += """responses=$responses"""
    return result.joinToString(prefix = "CloneConversationResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    conversation: Conversation? = this.conversation,
    responses: List<Response> = this.responses,
    unknownFields: ByteString = this.unknownFields,
  ): CloneConversationResponse = CloneConversationResponse(conversation, responses, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CloneConversationResponse> = object : ProtoAdapter<CloneConversationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CloneConversationResponse::class, 
      "type.googleapis.com/pellevo.CloneConversationResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: CloneConversationResponse): Int {
        var size = value.unknownFields.size
        // A null conversation is not written at all; each response adds its own key, length prefix
        // and body, and an empty list adds 0.
        if (value.conversation != null) size += Conversation.ADAPTER.encodedSizeWithTag(1, value.conversation)
        size += Response.ADAPTER.asRepeated().encodedSizeWithTag(2, value.responses)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CloneConversationResponse) {
        if (value.conversation != null) Conversation.ADAPTER.encodeWithTag(writer, 1, value.conversation)
        Response.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.responses)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order of the forward encode (unknown bytes, then field 2, then field 1), so the
      // finished buffer reads field 1, field 2, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: CloneConversationResponse) {
        writer.writeBytes(value.unknownFields)
        Response.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.responses)
        if (value.conversation != null) Conversation.ADAPTER.encodeWithTag(writer, 1, value.conversation)
      }

      override fun decode(reader: ProtoReader): CloneConversationResponse {
        var conversation: Conversation? = null
        val responses = mutableListOf<Response>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag 1 replaces an earlier conversation rather than merging into it.
            1 -> conversation = Conversation.ADAPTER.decode(reader)
            // Each tag 2 appends one response, so wire order becomes list order even when the
            // entries are not contiguous.
            2 -> responses.add(Response.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CloneConversationResponse(
          conversation = conversation,
          responses = responses,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: the conversation and every response pass through their own adapters'
      // redact, and unknown bytes are cleared.
      override fun redact(`value`: CloneConversationResponse): CloneConversationResponse = value.copy(
        conversation = value.conversation?.let(Conversation.ADAPTER::redact),
        responses = value.responses.redactElements(Response.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
