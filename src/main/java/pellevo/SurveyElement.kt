/*
 * Holds a single survey element as an immutable proto3 message: at most one of a text box, a
 * Likert item or a thumbs item, plus the raw bytes of any fields it did not recognise. Every way
 * of building an instance goes through the constructor, so the one-variant check runs after
 * decode, copy and redact alike. The companion ADAPTER handles the wire format, handing each
 * present variant to that variant's own adapter under tags 1 to 3. equals, hashCode and toString
 * read the same three variants together with the unknown bytes.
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
import com.squareup.wire.`internal`.countNonNull

import okio.ByteString

/**
 * At most one variant may be set per element.
 */
public class SurveyElement(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.TextBox#ADAPTER",
    oneofName = "element",
    jsonName = "textBox",
    schemaIndex = 0,
  )
  public val text_box: TextBox? = null,
  @field:WireField(
    tag = 2,
    adapter = "pellevo.Likert#ADAPTER",
    oneofName = "element",
    schemaIndex = 1,
  )
  public val likert: Likert? = null,
  @field:WireField(
    tag = 3,
    adapter = "pellevo.Thumbs#ADAPTER",
    oneofName = "element",
    schemaIndex = 2,
  )
  public val thumbs: Thumbs? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SurveyElement, Nothing>(ADAPTER, unknownFields) {
  /**
   * Setting both text_box and likert gives a count of 2, so require throws
   * IllegalArgumentException; zero variants is allowed.
   */
  init {
    require(countNonNull(text_box, likert, thumbs) <= 1) {
      "At most one of text_box, likert, thumbs may be non-null"
    }
  }

  /**
   * This always throws AssertionError, so new values come from the constructor or copy.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Unknown bytes count toward equality, so two elements with the same variant but different
   * unrecognised fields are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SurveyElement) return false
    if (unknownFields != other.unknownFields) return false
    if (text_box != other.text_box) return false
    if (likert != other.likert) return false
    if (thumbs != other.thumbs) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed. It starts from the
   * unknown bytes and, for each variant in tag order, multiplies by 37 and adds that variant's
   * hash, or 0 when the variant is null.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (text_box?.hashCode() ?: 0)
      result = result * 37 + (likert?.hashCode() ?: 0)
      result = result * 37 + (thumbs?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null variants are listed and unknown bytes are left out, so an empty element prints
   * as SurveyElement{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (text_box != null) result += """text_box=$text_box"""
    if (likert != null) result += """likert=$likert"""
    if (thumbs != null) result += """thumbs=$thumbs"""
    return result.joinToString(prefix = "SurveyElement{", separator = ", ", postfix = "}")
  }

  /**
   * Because this calls the constructor, switching variants needs the old one cleared: copy(likert
   * = x) on an element that has a text_box throws, while copy(text_box = null, likert = x)
   * succeeds.
   */
  public fun copy(
    text_box: TextBox? = this.text_box,
    likert: Likert? = this.likert,
    thumbs: Thumbs? = this.thumbs,
    unknownFields: ByteString = this.unknownFields,
  ): SurveyElement = SurveyElement(text_box, likert, thumbs, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SurveyElement> = object :
        ProtoAdapter<SurveyElement>(
      FieldEncoding.LENGTH_DELIMITED, 
      SurveyElement::class, 
      "type.googleapis.com/pellevo.SurveyElement", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // The size is the unknown bytes plus each variant's tagged size, and a null variant adds
      // nothing. The result must match what encode writes.
      public override fun encodedSize(`value`: SurveyElement): Int {
        var size = value.unknownFields.size
        size += TextBox.ADAPTER.encodedSizeWithTag(1, value.text_box)
        size += Likert.ADAPTER.encodedSizeWithTag(2, value.likert)
        size += Thumbs.ADAPTER.encodedSizeWithTag(3, value.thumbs)
        return size
      }

      // Known fields go out in ascending tag order, and the preserved unknown bytes are appended
      // last.
      public override fun encode(writer: ProtoWriter, `value`: SurveyElement) {
        TextBox.ADAPTER.encodeWithTag(writer, 1, value.text_box)
        Likert.ADAPTER.encodeWithTag(writer, 2, value.likert)
        Thumbs.ADAPTER.encodeWithTag(writer, 3, value.thumbs)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the back, so these steps run in the opposite
      // order to produce the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SurveyElement) {
        writer.writeBytes(value.unknownFields)
        Thumbs.ADAPTER.encodeWithTag(writer, 3, value.thumbs)
        Likert.ADAPTER.encodeWithTag(writer, 2, value.likert)
        TextBox.ADAPTER.encodeWithTag(writer, 1, value.text_box)
      }

      public override fun decode(reader: ProtoReader): SurveyElement {
        var text_box: TextBox? = null
        var likert: Likert? = null
        var thumbs: Thumbs? = null
        // forEachTag returns the bytes gathered by readUnknownField. If a tag repeats, the later
        // value replaces the earlier one. If two different variant tags appear, both stay set and
        // then reach the constructor's check.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text_box = TextBox.ADAPTER.decode(reader)
            2 -> likert = Likert.ADAPTER.decode(reader)
            3 -> thumbs = Thumbs.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SurveyElement(
          text_box = text_box,
          likert = likert,
          thumbs = thumbs,
          unknownFields = unknownFields
        )
      }

      // The variant that is set is redacted by its own adapter, and the unknown bytes are dropped.
      public override fun redact(`value`: SurveyElement): SurveyElement = value.copy(
        text_box = value.text_box?.let(TextBox.ADAPTER::redact),
        likert = value.likert?.let(Likert.ADAPTER::redact),
        thumbs = value.thumbs?.let(Thumbs.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
