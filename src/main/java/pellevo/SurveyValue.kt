/*
 * Holds a survey answer option as an immutable proto3 message with two strings, value_id and
 * label, plus the raw bytes of unrecognised fields. Both strings use the empty string as their
 * default. The ADAPTER leaves a field off the wire when it is empty, and decode restores "" when
 * the field is absent, so an empty value and a missing one read back the same. equals, hashCode
 * and toString cover both strings along with the unknown bytes, and copy and redact build new
 * instances through the constructor.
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
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

public class SurveyValue(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "valueId",
    schemaIndex = 0,
  )
  public val value_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val label: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SurveyValue, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError, so new instances come from the constructor or copy.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Unknown bytes are compared first, so values whose strings match but whose unrecognised fields
   * differ are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SurveyValue) return false
    if (unknownFields != other.unknownFields) return false
    if (value_id != other.value_id) return false
    if (label != other.label) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed. It starts from the
   * unknown bytes, then multiplies by 37 and adds each string's hash in tag order.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + value_id.hashCode()
      result = result * 37 + label.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both strings are always printed, even when empty, and each passes through sanitize first.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """value_id=${sanitize(value_id)}"""
    result += """label=${sanitize(label)}"""
    return result.joinToString(prefix = "SurveyValue{", separator = ", ", postfix = "}")
  }

  public fun copy(
    value_id: String = this.value_id,
    label: String = this.label,
    unknownFields: ByteString = this.unknownFields,
  ): SurveyValue = SurveyValue(value_id, label, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SurveyValue> = object : ProtoAdapter<SurveyValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      SurveyValue::class, 
      "type.googleapis.com/pellevo.SurveyValue", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // A field is counted only when its string is non-empty. For example, value_id "ab" with an
      // empty label adds one key byte, one length byte and two data bytes, for 4 bytes plus the
      // unknown bytes.
      public override fun encodedSize(`value`: SurveyValue): Int {
        var size = value.unknownFields.size
        if (value.value_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.value_id)
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
        return size
      }

      // The empty checks here must stay in step with encodedSize, or the size computed in advance
      // would disagree with the bytes actually written.
      public override fun encode(writer: ProtoWriter, `value`: SurveyValue) {
        if (value.value_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.value_id)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the back, so unknown bytes come first here and tag 1 last,
      // which yields the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SurveyValue) {
        writer.writeBytes(value.unknownFields)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        if (value.value_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.value_id)
      }

      // Fields start at "", so an absent tag leaves the default. A repeated tag keeps the last
      // value read, and any other tag is kept as unknown bytes.
      public override fun decode(reader: ProtoReader): SurveyValue {
        var value_id: String = ""
        var label: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> value_id = ProtoAdapter.STRING.decode(reader)
            2 -> label = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SurveyValue(
          value_id = value_id,
          label = label,
          unknownFields = unknownFields
        )
      }

      // Both strings are kept as they are, and only the unknown bytes are cleared.
      public override fun redact(`value`: SurveyValue): SurveyValue = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
