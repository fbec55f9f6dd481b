/*
 * Links a share link id to a conversation id, stored as proto3 strings on tags 1 and 2. The
 * companion ADAPTER converts it to and from protobuf bytes. Decode fills two locals that default
 * to empty and gathers unrecognized tags as unknownFields. The forward and reverse encoders write
 * the same fields and skip empty strings, and encodedSize follows the same skip rules so that a
 * containing message's length prefix matches what encode produces.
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
public class ShareLink(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "shareLinkId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val share_link_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShareLink, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Both ids and the unknown bytes must match, so the same two strings with the fields swapped are
   * not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShareLink) return false
    if (unknownFields != other.unknownFields) return false
    if (share_link_id != other.share_link_id) return false
    if (conversation_id != other.conversation_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in declaration order with multiplier 37. The cached result is reused
      // until the instance is discarded, which works because every field is read-only.
      result = result * 37 + share_link_id.hashCode()
      result = result * 37 + conversation_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both ids are printed even when empty, in declaration order.
    result += """share_link_id=${sanitize(share_link_id)}"""
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = "ShareLink{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, so copy(conversation_id = "c") keeps share_link_id
   * and the unknown bytes.
   */
  public fun copy(
    share_link_id: String = this.share_link_id,
    conversation_id: String = this.conversation_id,
    unknownFields: ByteString = this.unknownFields,
  ): ShareLink = ShareLink(share_link_id, conversation_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShareLink> = object : ProtoAdapter<ShareLink>(
      FieldEncoding.LENGTH_DELIMITED,
      ShareLink::class,
      "type.googleapis.com/pellevo.ShareLink",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: ShareLink): Int {
        var size = value.unknownFields.size
        // For example, share_link_id "s1" with an empty conversation_id gives 1 + 1 + 2 = 4 bytes,
        // plus any unknown bytes.
        if (value.share_link_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.share_link_id)
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.conversation_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ShareLink) {
        // A link whose ids are both empty writes no fields, only the unknown bytes.
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ShareLink) {
        writer.writeBytes(value.unknownFields)
        // Reverse writer, so tag 2 goes in before tag 1 for the output to read 1 then 2.
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id)
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
      }

      override fun decode(reader: ProtoReader): ShareLink {
        var share_link_id: String = ""
        var conversation_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag 1 in the same input overwrites an earlier one.
            1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
            2 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShareLink(
          share_link_id = share_link_id,
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }

      // Both ids stay, and only the unknown bytes are cleared.
      override fun redact(`value`: ShareLink): ShareLink = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization ID.
    private const val serialVersionUID: Long = 0L
  }
}
