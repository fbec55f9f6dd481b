/*
 * Names a conversation and a list of response ids, and moves them to and from protobuf bytes
 * through the companion ADAPTER. conversation_id uses the empty string as its unset value, while
 * response_ids is a repeated string field written as one tag 2 entry per id. The size, both
 * encoders and the decoder must agree on these tags and on skipping an empty conversation id.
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
public class LoadResponsesRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  response_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoadResponsesRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "responseIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * A read-only copy of the argument, so the caller's list can change afterwards without affecting
   * this message.
   */
  public val response_ids: List<String> = immutableCopyOf("response_ids", response_ids)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Ids compare in order, so the same ids in a different order make unequal requests; unknown
   * bytes also count.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoadResponsesRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (response_ids != other.response_ids) return false
    return true
  }

  /**
   * Cached in the base class after the first call, except when the result is exactly 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + response_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * conversation_id is always shown, even when empty; the id list appears only when non-empty, and
   * sanitize is applied to both.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    if (response_ids.isNotEmpty()) result += """response_ids=${sanitize(response_ids)}"""
    return result.joinToString(prefix = "LoadResponsesRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    conversation_id: String = this.conversation_id,
    response_ids: List<String> = this.response_ids,
    unknownFields: ByteString = this.unknownFields,
  ): LoadResponsesRequest = LoadResponsesRequest(conversation_id, response_ids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LoadResponsesRequest> = object : ProtoAdapter<LoadResponsesRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      LoadResponsesRequest::class,
      "type.googleapis.com/pellevo.LoadResponsesRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: LoadResponsesRequest): Int {
        var size = value.unknownFields.size
        // An empty conversation_id is skipped and decodes back as empty, so unset and empty cannot
        // be told apart on the wire.
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
        // String lists are never packed, so each id pays for its own key. Example: ids "a" and "b"
        // cost 3 bytes each (key, length 1, one character), 6 in all.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.response_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LoadResponsesRequest) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.response_ids)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order of the forward encode, so the bytes still come out as tag 1, the tag 2
      // entries, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: LoadResponsesRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.response_ids)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
      }

      override fun decode(reader: ProtoReader): LoadResponsesRequest {
        var conversation_id: String = ""
        val response_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            // Ids are appended in wire order, and duplicates stay as separate entries. A repeated
            // tag 1, by contrast, keeps only the last id.
            2 -> response_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LoadResponsesRequest(
          conversation_id = conversation_id,
          response_ids = response_ids,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; the conversation id and the response ids are returned
      // unchanged.
      override fun redact(`value`: LoadResponsesRequest): LoadResponsesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
