/*
 * Pairs an optional Conversation at tag 1 with a list of Response messages at tag 2, and converts
 * both through the companion ADAPTER. A null conversation means absent: it is skipped by
 * encodedSize, encode, equals, hashCode and toString alike. decode keeps the last tag-1
 * conversation, appends every tag-2 response, and saves other tags in unknownFields for
 * re-encoding. redact applies the nested adapters to both fields and drops the saved bytes.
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
public class GetShareLinkResponse(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Conversation#ADAPTER",
    schemaIndex = 0,
  )
  public val conversation: Conversation? = null,
  responses: List<Response> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetShareLinkResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated field: each list element is its own tag-2 record, and an empty list writes nothing.
   */
  @field:WireField(
    tag = 2,
    adapter = "pellevo.Response#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val responses: List<Response> = immutableCopyOf("responses", responses)

  /**
   * Hidden from Kotlin and always throws AssertionError; build changed values with copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetShareLinkResponse) return false
    // Compares the unknown bytes, then the conversation, then the responses; a null and a non-null
    // conversation are unequal.
    if (unknownFields != other.unknownFields) return false
    if (conversation != other.conversation) return false
    if (responses != other.responses) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null conversation contributes 0, so result = (unknownHash*37 + 0)*37 + responsesHash.
      // With hashes 1, null and 2 this gives 37*37+2 = 1371.
      result = result * 37 + (conversation?.hashCode() ?: 0)
      result = result * 37 + responses.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent or empty fields are left out, so a message with only unknown bytes prints as
    // GetShareLinkResponse{}.
    if (conversation != null) result += """conversation=$conversation"""
    if (responses.isNotEmpty()) result += """responses=$responses"""
    return result.joinToString(prefix = "GetShareLinkResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Passing null for conversation clears it in the new message.
   */
  public fun copy(
    conversation: Conversation? = this.conversation,
    responses: List<Response> = this.responses,
    unknownFields: ByteString = this.unknownFields,
  ): GetShareLinkResponse = GetShareLinkResponse(conversation, responses, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetShareLinkResponse> = object : ProtoAdapter<GetShareLinkResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetShareLinkResponse::class,
      "type.googleapis.com/pellevo.GetShareLinkResponse",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: GetShareLinkResponse): Int {
        var size = value.unknownFields.size
        // Each present message field costs its key, its length prefix and its body. For example, a
        // 20-byte conversation plus two 5-byte responses adds (1+1+20) + 2*(1+1+5) = 36.
        if (value.conversation != null) size += Conversation.ADAPTER.encodedSizeWithTag(1, value.conversation)
        size += Response.ADAPTER.asRepeated().encodedSizeWithTag(2, value.responses)
        return size
      }

      // Fields are written in tag order, 1 then 2, and then the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: GetShareLinkResponse) {
        if (value.conversation != null) Conversation.ADAPTER.encodeWithTag(writer, 1, value.conversation)
        Response.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.responses)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetShareLinkResponse) {
        writer.writeBytes(value.unknownFields)
        // Reverse order of the forward overload (unknown bytes, tag 2, then tag 1) so that the
        // finished buffer reads tag 1, tag 2, unknown.
        Response.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.responses)
        if (value.conversation != null) Conversation.ADAPTER.encodeWithTag(writer, 1, value.conversation)
      }

      override fun decode(reader: ProtoReader): GetShareLinkResponse {
        var conversation: Conversation? = null
        val responses = mutableListOf<Response>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Assignment, not merge: a second tag-1 record replaces the first conversation
            // entirely.
            1 -> conversation = Conversation.ADAPTER.decode(reader)
            // Responses are appended in the order read, even when separated by other tags.
            2 -> responses.add(Response.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetShareLinkResponse(
          conversation = conversation,
          responses = responses,
          unknownFields = unknownFields
        )
      }

      // The conversation is redacted only when present, each response is redacted one by one, and
      // the unknown bytes are cleared.
      override fun redact(`value`: GetShareLinkResponse): GetShareLinkResponse = value.copy(
        conversation = value.conversation?.let(Conversation.ADAPTER::redact),
        responses = value.responses.redactElements(Response.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
