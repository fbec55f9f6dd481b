/*
 * Carries an id string, a title, a boolean flag and two optional timestamps, and its ADAPTER
 * sizes, writes, reads and redacts them in protobuf form. The three plain fields drop out of the
 * output when they are empty or false. The two Instant fields are nullable and are written
 * whenever set, so even an epoch Instant is sent and only null means absent. decode starts every
 * local at the constructor's default, so a field missing from the input reads the same as one left
 * at its default. redact drops only the unknown bytes and leaves every known field, the timestamps
 * included, as it was.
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
import java.time.Instant
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class Conversation(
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
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val starred: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "createTime",
    schemaIndex = 3,
  )
  public val create_time: Instant? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "modifyTime",
    schemaIndex = 4,
  )
  public val modify_time: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Conversation, Nothing>(ADAPTER, unknownFields) {

  /**
   * Hidden from Kotlin, and any call from Java throws AssertionError; build changed instances with
   * copy() instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Retained unknown bytes are compared first, then each of the five fields by value; the Instant
   * fields use Instant.equals, and two nulls count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Conversation) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (title != other.title) return false
    if (starred != other.starred) return false
    if (create_time != other.create_time) return false
    if (modify_time != other.modify_time) return false
    return true
  }

  /**
   * Each step multiplies by 37 and adds the next field's hash, so field order matters. A null
   * timestamp adds 0, and starred adds Boolean.hashCode: 1231 when true, 1237 when false. The
   * result is cached in the base class with 0 meaning not computed, so a sum of exactly 0 is
   * recomputed each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + starred.hashCode()
      result = result * 37 + (create_time?.hashCode() ?: 0)
      result = result * 37 + (modify_time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The two strings go through sanitize. The timestamps appear only when non-null, so a missing
   * entry in the text means null, while id, title and starred are always shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """title=${sanitize(title)}"""
    result += """starred=$starred"""
    if (create_time != null) result += """create_time=$create_time"""
    if (modify_time != null) result += """modify_time=$modify_time"""
    return result.joinToString(prefix = "Conversation{", separator = ", ", postfix = "}")
  }

  public fun copy(
    conversation_id: String = this.conversation_id,
    title: String = this.title,
    starred: Boolean = this.starred,
    create_time: Instant? = this.create_time,
    modify_time: Instant? = this.modify_time,
    unknownFields: ByteString = this.unknownFields,
  ): Conversation = Conversation(conversation_id, title, starred, create_time, modify_time, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Conversation> = object : ProtoAdapter<Conversation>(
      FieldEncoding.LENGTH_DELIMITED,
      Conversation::class,
      "type.googleapis.com/pellevo.Conversation",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // Must apply the same skip tests as both encode methods, or the size will not match the
      // bytes written. Example: id "c1", empty title, starred true and no timestamps gives (1 key
      // + 1 length + 2) + (1 key + 1) = 6 bytes plus unknownFields.size.
      override fun encodedSize(`value`: Conversation): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.starred != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.starred)
        // The timestamps carry no OMIT_IDENTITY label, so only null is skipped; any non-null
        // Instant is measured and written.
        if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.create_time)
        if (value.modify_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5, value.modify_time)
        return size
      }

      // Known fields go out in ascending tag order, then the raw unknown bytes exactly as they
      // were captured by decode.
      override fun encode(writer: ProtoWriter, `value`: Conversation) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.starred != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.starred)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.create_time)
        if (value.modify_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.modify_time)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so the fields are written here in
      // descending tag order with the unknown bytes first. The resulting bytes match the forward
      // method: tags 1 to 5, then the unknowns.
      override fun encode(writer: ReverseProtoWriter, `value`: Conversation) {
        writer.writeBytes(value.unknownFields)
        if (value.modify_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.modify_time)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.create_time)
        if (value.starred != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.starred)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
      }

      // If a tag repeats, the last value read replaces the earlier one. Tags other than 1 to 5 are
      // captured by readUnknownField, and forEachTag returns them as the unknownFields bytes.
      override fun decode(reader: ProtoReader): Conversation {
        var conversation_id: String = ""
        var title: String = ""
        var starred: Boolean = false
        var create_time: Instant? = null
        var modify_time: Instant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> starred = ProtoAdapter.BOOL.decode(reader)
            4 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            5 -> modify_time = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Conversation(
          conversation_id = conversation_id,
          title = title,
          starred = starred,
          create_time = create_time,
          modify_time = modify_time,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; id, title, flag and both timestamps pass through
      // copy() unchanged.
      override fun redact(`value`: Conversation): Conversation = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
