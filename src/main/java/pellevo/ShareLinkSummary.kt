/*
 * Holds, as an immutable proto3 message, a share link id, the conversation id and title, an
 * optional creation Instant, and any wire bytes whose tags this class does not know. The companion
 * ADAPTER does all wire work. encodedSize and both encode overloads skip any field still at its
 * default (empty string, null time). decode starts from those defaults and overwrites them with
 * whatever tags arrive. equals and hashCode cover the four fields plus unknownFields, and hashCode
 * caches its result in the base Message.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize

import java.time.Instant

import kotlin.jvm.JvmField

import okio.ByteString

/**
 * Each default here equals the value the adapter leaves out when encoding, so a
 * default-constructed instance encodes to nothing beyond its unknownFields.
 */
class ShareLinkSummary(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "shareLinkId",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val share_link_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationTitle",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val conversation_title: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "createTime",
    label = OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val create_time: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShareLinkSummary, Nothing>(ADAPTER, unknownFields) {
  /**
   * Keeps unknownFields unless a new value is passed in, so redact can replace only the fields it
   * names.
   */
  public fun copy(
    share_link_id: String = this.share_link_id,
    conversation_id: String = this.conversation_id,
    conversation_title: String = this.conversation_title,
    create_time: Instant? = this.create_time,
    unknownFields: ByteString = this.unknownFields,
  ): ShareLinkSummary = ShareLinkSummary(share_link_id, conversation_id, conversation_title,
      create_time, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShareLinkSummary) return false
    // Unknown bytes count toward equality, so two messages with identical known fields but
    // different preserved unknown tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (share_link_id != other.share_link_id) return false
    if (conversation_id != other.conversation_id) return false
    if (conversation_title != other.conversation_title) return false
    if (create_time != other.create_time) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // A cached value of 0 means the hash has not been computed yet; if the real hash happens to be
    // 0 it is recomputed on every call, which gives the same answer each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + share_link_id.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + conversation_title.hashCode()
      result = result * 37 + (create_time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """share_link_id=${sanitize(share_link_id)}"""
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """conversation_title=${sanitize(conversation_title)}"""
    // A null create_time is left out of the text entirely, while empty strings are still printed.
    if (create_time != null) result += """create_time=$create_time"""
    return result.joinToString(prefix = "ShareLinkSummary{", separator = ", ", postfix = "}")
  }

  /**
   * Always throws AssertionError, so callers must use copy instead of a builder.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder() = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShareLinkSummary> = object :
        ProtoAdapter<ShareLinkSummary>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShareLinkSummary::class, 
      "type.googleapis.com/pellevo.ShareLinkSummary", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Must count exactly the bytes that encode writes, using the same skip conditions; for
      // example share_link_id "abc" adds 1 key byte, 1 length byte and 3 data bytes, 5 in all.
      public override fun encodedSize(`value`: ShareLinkSummary): Int {
        var size = value.unknownFields.size
        if (value.share_link_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.share_link_id)
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.conversation_id)
        if (value.conversation_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.conversation_title)
        if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4,
            value.create_time)
        return size
      }

      // Writes the fields in ascending tag order and appends the preserved unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: ShareLinkSummary) {
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.share_link_id)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.conversation_id)
        if (value.conversation_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.conversation_title)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4,
            value.create_time)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards (unknown
      // bytes, then tag 4 down to tag 1) to produce the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ShareLinkSummary) {
        writer.writeBytes(value.unknownFields)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4,
            value.create_time)
        if (value.conversation_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.conversation_title)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.conversation_id)
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.share_link_id)
      }

      public override fun decode(reader: ProtoReader): ShareLinkSummary {
        var share_link_id: String = ""
        var conversation_id: String = ""
        var conversation_title: String = ""
        var create_time: Instant? = null
        // forEachTag visits every tag and returns the bytes collected by readUnknownField. A tag
        // that appears twice keeps its last value, and a missing tag leaves its default, so an
        // absent string and "" decode the same.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
            2 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            3 -> conversation_title = ProtoAdapter.STRING.decode(reader)
            4 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShareLinkSummary(
          share_link_id = share_link_id,
          conversation_id = conversation_id,
          conversation_title = conversation_title,
          create_time = create_time,
          unknownFields = unknownFields
        )
      }

      // The strings are kept as they are. A null time stays null, and any other time passes
      // through the INSTANT adapter's redact. The unknown bytes are dropped.
      public override fun redact(`value`: ShareLinkSummary): ShareLinkSummary = value.copy(
        create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
