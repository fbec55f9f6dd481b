/*
 * Names a conversation by conversation_id and carries two optional changes, a title and a starred
 * flag. title and starred are nullable: null means the field is absent, and any non-null value,
 * even "" or false, is written and decodes back as present. conversation_id instead follows the
 * proto3 rule of skipping its default. encodedSize, both encode methods and decode all keep this
 * split between skipped defaults and presence-tracked fields.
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
public class UpdateConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val title: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 2,
  )
  public val starred: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateConversationRequest, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateConversationRequest) return false
    // Preserved bytes count toward equality, then each field. A null title differs from an empty
    // title.
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (title != other.title) return false
    if (starred != other.starred) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      // Null optionals contribute 0. starred=false adds 1237 and true adds 1231 after the multiply
      // by 37.
      result = result * 37 + (starred?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    // title, sanitized, and starred are printed only when non-null. conversation_id is always
    // printed, even when empty.
    if (title != null) result += """title=${sanitize(title)}"""
    if (starred != null) result += """starred=$starred"""
    return result.joinToString(prefix = "UpdateConversationRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    conversation_id: String = this.conversation_id,
    title: String? = this.title,
    starred: Boolean? = this.starred,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateConversationRequest = UpdateConversationRequest(conversation_id, title, starred, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateConversationRequest> = object : ProtoAdapter<UpdateConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateConversationRequest::class,
      "type.googleapis.com/pellevo.UpdateConversationRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: UpdateConversationRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
        // Presence, not content, decides whether title is counted. title="" still costs 2 bytes, a
        // key byte for tag 2 and a zero length byte, so the receiver can tell an empty title from
        // no title.
        if (value.title != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        // starred=false is non-null and costs 2 bytes, key and value; only null is left out.
        if (value.starred != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.starred)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateConversationRequest) {
        // An empty id is skipped, so after a round trip an empty id and an absent one look the
        // same.
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.starred != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.starred)
        writer.writeBytes(value.unknownFields)
      }

      // Writes tags 3, 2 and 1 so that the reverse writer's prepending produces the same tag order
      // as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UpdateConversationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.starred != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.starred)
        if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
      }

      override fun decode(reader: ProtoReader): UpdateConversationRequest {
        var conversation_id: String = ""
        // Starting these at null keeps an absent field null after decoding, so absence stays
        // distinct from an explicit empty title or false.
        var title: String? = null
        var starred: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            // A repeated tag takes the last value read, for all three fields.
            3 -> starred = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateConversationRequest(
          conversation_id = conversation_id,
          title = title,
          starred = starred,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; the id, title and starred flag are carried over unchanged.
      override fun redact(`value`: UpdateConversationRequest): UpdateConversationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
