/*
 * Holds one mention entry, a username string and two Ints named start and end, as an immutable
 * proto3 value and turns it into protobuf bytes and back through the companion ADAPTER. It keeps
 * the same rules as the hashtag message: an empty username or a zero Int is not written, decode
 * fills in those same defaults, and unknown tags are kept and written back after the known fields.
 * Because a skipped field and an explicit default give the same bytes, the class cannot tell an
 * explicit zero from a missing one.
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
public class XPostMention(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val username: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val start: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val end: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<XPostMention, Nothing>(ADAPTER, unknownFields) {

  /**
   * Builders are not available here; calling this throws, so use copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality covers unknownFields as well as username, start and end, in that order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is XPostMention) return false
    if (unknownFields != other.unknownFields) return false
    if (username != other.username) return false
    if (start != other.start) return false
    if (end != other.end) return false
    return true
  }

  /**
   * The hash is cached after the first call unless the result is 0; the multiply-by-37 chain wraps
   * on overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + username.hashCode()
      result = result * 37 + start.hashCode()
      result = result * 37 + end.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Always prints all three fields, with the username passed through sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """username=${sanitize(username)}"""
    result += """start=$start"""
    result += """end=$end"""
    return result.joinToString(prefix = "XPostMention{", separator = ", ", postfix = "}")
  }

  /**
   * Missing arguments keep this instance's values, including its unknown bytes.
   */
  public fun copy(
    username: String = this.username,
    start: Int = this.start,
    end: Int = this.end,
    unknownFields: ByteString = this.unknownFields,
  ): XPostMention = XPostMention(username, start, end, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<XPostMention> = object : ProtoAdapter<XPostMention>(
      FieldEncoding.LENGTH_DELIMITED,
      XPostMention::class,
      "type.googleapis.com/pellevo.XPostMention",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // Worked size: username "ab", start 3, end 6 gives 1+1+2 for field 1 and 2 bytes each for
      // fields 2 and 3, so 8 bytes plus unknownFields. With start 0, field 2 is skipped and the
      // total drops to 6.
      override fun encodedSize(`value`: XPostMention): Int {
        var size = value.unknownFields.size
        if (value.username != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.username)
        if (value.start != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.start)
        if (value.end != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.end)
        return size
      }

      // Fields are written in tag order, and the unknown bytes come last so they are kept on
      // re-encode.
      override fun encode(writer: ProtoWriter, `value`: XPostMention) {
        if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.username)
        if (value.start != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start)
        if (value.end != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.end)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer needs the opposite order: unknown bytes first, then tag 3 down to tag
      // 1.
      override fun encode(writer: ReverseProtoWriter, `value`: XPostMention) {
        writer.writeBytes(value.unknownFields)
        if (value.end != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.end)
        if (value.start != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start)
        if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.username)
      }

      // Each field starts at its proto3 default, so a field that is missing from the input stays
      // "" or 0. A repeated tag keeps its last value, and any other tag goes to readUnknownField.
      override fun decode(reader: ProtoReader): XPostMention {
        var username: String = ""
        var start: Int = 0
        var end: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> username = ProtoAdapter.STRING.decode(reader)
            2 -> start = ProtoAdapter.INT32.decode(reader)
            3 -> end = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return XPostMention(
          username = username,
          start = start,
          end = end,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; username, start and end are kept as they are.
      override fun redact(`value`: XPostMention): XPostMention = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
