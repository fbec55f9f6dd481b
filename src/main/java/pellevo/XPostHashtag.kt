/*
 * Holds one hashtag entry, a string tag and two Ints named start and end, as an immutable proto3
 * value and turns it into protobuf bytes and back through the companion ADAPTER. All three fields
 * follow proto3 default omission: encode and encodedSize skip an empty string or a zero, and
 * decode starts from those same defaults, so a skipped field reads back unchanged. Tags that are
 * not recognised are kept in unknownFields, written after the known fields and counted by equals
 * and hashCode.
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
public class XPostHashtag(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val tag: String = "",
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
) : Message<XPostHashtag, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The unknown bytes are compared before the known fields, so the same tag, start and end with
   * different unknown bytes are still unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is XPostHashtag) return false
    if (unknownFields != other.unknownFields) return false
    if (tag != other.tag) return false
    if (start != other.start) return false
    if (end != other.end) return false
    return true
  }

  /**
   * Uses the same lazy cache as the other messages: 0 in the base field means not yet computed,
   * and a hash that comes out as 0 is computed again on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tag.hashCode()
      result = result * 37 + start.hashCode()
      result = result * 37 + end.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Every field is printed even at its default, and the string goes through sanitize before it is
   * added.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """tag=${sanitize(tag)}"""
    result += """start=$start"""
    result += """end=$end"""
    return result.joinToString(prefix = "XPostHashtag{", separator = ", ", postfix = "}")
  }

  public fun copy(
    tag: String = this.tag,
    start: Int = this.start,
    end: Int = this.end,
    unknownFields: ByteString = this.unknownFields,
  ): XPostHashtag = XPostHashtag(tag, start, end, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<XPostHashtag> = object : ProtoAdapter<XPostHashtag>(
      FieldEncoding.LENGTH_DELIMITED,
      XPostHashtag::class,
      "type.googleapis.com/pellevo.XPostHashtag",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // Worked size: tag "abc", start 0, end 7 gives 1 key byte, 1 length byte and 3 bytes for
      // field 1, nothing for field 2, and 2 bytes for field 3, so 7 bytes plus unknownFields. A
      // negative start or end is sign-extended to a 10-byte varint, 11 bytes with its key.
      override fun encodedSize(`value`: XPostHashtag): Int {
        var size = value.unknownFields.size
        if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag)
        if (value.start != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.start)
        if (value.end != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.end)
        return size
      }

      // The checks here must match encodedSize exactly, or the length prefix of an enclosing
      // message will be wrong.
      override fun encode(writer: ProtoWriter, `value`: XPostHashtag) {
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
        if (value.start != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start)
        if (value.end != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.end)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front: unknown bytes first, then field 3 down to field 1, which gives the
      // same final layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: XPostHashtag) {
        writer.writeBytes(value.unknownFields)
        if (value.end != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.end)
        if (value.start != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
      }

      // The local var named tag holds the field value, so the lambda parameter is tag_ to keep the
      // two apart. If a field appears twice, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): XPostHashtag {
        var tag: String = ""
        var start: Int = 0
        var end: Int = 0
        val unknownFields = reader.forEachTag { tag_ ->
          when (tag_) {
            1 -> tag = ProtoAdapter.STRING.decode(reader)
            2 -> start = ProtoAdapter.INT32.decode(reader)
            3 -> end = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag_)
          }
        }
        return XPostHashtag(
          tag = tag,
          start = start,
          end = end,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are cleared and tag, start and
      // end stay as they are.
      override fun redact(`value`: XPostHashtag): XPostHashtag = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
