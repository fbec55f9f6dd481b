/*
 * Request carrying a single conversation_id string, which the companion ADAPTER reads and writes
 * as protobuf field 1. Decoding stores field 1 in a local and keeps any other tag's bytes in
 * unknownFields. Both encode paths write field 1 only when it is non-empty and always emit the
 * kept unknown bytes. An empty id with no unknown bytes therefore encodes to zero bytes and
 * decodes back to an empty id.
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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class RestoreSoftDeletedConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RestoreSoftDeletedConversationRequest, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal only when the id and the retained unknown bytes both match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RestoreSoftDeletedConversationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The id's hash is folded onto the unknown bytes' hash with multiplier 37, and the result is
      // stored in the Message cache.
      result = result * 37 + conversation_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is always printed, even when empty.
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = "RestoreSoftDeletedConversationRequest{", separator = ", ", postfix = "}")
  }

  /**
   * With no arguments this returns an equal but separate instance.
   */
  public fun copy(
    conversation_id: String = this.conversation_id,
    unknownFields: ByteString = this.unknownFields,
  ): RestoreSoftDeletedConversationRequest = RestoreSoftDeletedConversationRequest(conversation_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RestoreSoftDeletedConversationRequest> = object : ProtoAdapter<RestoreSoftDeletedConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      RestoreSoftDeletedConversationRequest::class,
      "type.googleapis.com/pellevo.RestoreSoftDeletedConversationRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: RestoreSoftDeletedConversationRequest): Int {
        var size = value.unknownFields.size
        // For example, a 10-character ASCII id adds 12 bytes: one tag byte, one length byte and
        // ten data bytes.
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RestoreSoftDeletedConversationRequest) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        // Unknown bytes follow field 1, so they come out after the id.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: RestoreSoftDeletedConversationRequest) {
        writer.writeBytes(value.unknownFields)
        // Reverse writer: the unknown bytes go in first so that they end up after field 1 in the
        // output.
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
      }

      override fun decode(reader: ProtoReader): RestoreSoftDeletedConversationRequest {
        // Starts empty, so input without tag 1 yields an empty id.
        var conversation_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier value.
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RestoreSoftDeletedConversationRequest(
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }

      // Keeps conversation_id and clears only the unknown bytes.
      override fun redact(`value`: RestoreSoftDeletedConversationRequest): RestoreSoftDeletedConversationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization ID.
    private const val serialVersionUID: Long = 0L
  }
}
