/*
 * Describes a survey text box as an immutable proto3 message made of an id, an optional
 * placeholder and a TextBoxSize, plus the raw bytes of unrecognised fields. id and size are left
 * off the wire when they hold "" or TEXT_BOX_SIZE_UNSPECIFIED. placeholder is nullable and is
 * written whenever it is non-null, so null and "" stay distinct on the wire. The ADAPTER's size
 * calculation and both encode orders must agree with one another. decode accepts size numbers that
 * TextBoxSize does not define by keeping them among the unknown bytes.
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

public class TextBox(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val placeholder: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "pellevo.TextBoxSize#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val size: TextBoxSize = TextBoxSize.TEXT_BOX_SIZE_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TextBox, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError, so new instances come from the constructor or copy.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * A null placeholder and an empty one are not equal, and unknown bytes also take part in the
   * comparison.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TextBox) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (placeholder != other.placeholder) return false
    if (size != other.size) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed. A null placeholder adds
   * 0 before the next multiply by 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (placeholder?.hashCode() ?: 0)
      result = result * 37 + size.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * placeholder is printed only when non-null, while id and size always appear. Both strings pass
   * through sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (placeholder != null) result += """placeholder=${sanitize(placeholder)}"""
    result += """size=$size"""
    return result.joinToString(prefix = "TextBox{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String = this.id,
    placeholder: String? = this.placeholder,
    size: TextBoxSize = this.size,
    unknownFields: ByteString = this.unknownFields,
  ): TextBox = TextBox(id, placeholder, size, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TextBox> = object : ProtoAdapter<TextBox>(
      FieldEncoding.LENGTH_DELIMITED, 
      TextBox::class, 
      "type.googleapis.com/pellevo.TextBox", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // There is no guard on placeholder because a null value adds nothing here. An empty
      // placeholder still costs 2 bytes, one for the key and one for the zero length.
      public override fun encodedSize(`value`: TextBox): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.placeholder)
        if (value.size != TextBoxSize.TEXT_BOX_SIZE_UNSPECIFIED) size +=
            TextBoxSize.ADAPTER.encodedSizeWithTag(3, value.size)
        return size
      }

      // These checks must match encodedSize, and the unknown bytes go last.
      public override fun encode(writer: ProtoWriter, `value`: TextBox) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placeholder)
        if (value.size != TextBoxSize.TEXT_BOX_SIZE_UNSPECIFIED) TextBoxSize.ADAPTER.encodeWithTag(writer, 3,
            value.size)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the back, so the steps run from unknown bytes down to tag 1,
      // which keeps the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: TextBox) {
        writer.writeBytes(value.unknownFields)
        if (value.size != TextBoxSize.TEXT_BOX_SIZE_UNSPECIFIED) TextBoxSize.ADAPTER.encodeWithTag(writer, 3,
            value.size)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placeholder)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Each field starts at its default, so a tag that is absent leaves "", null or
      // TEXT_BOX_SIZE_UNSPECIFIED in place.
      public override fun decode(reader: ProtoReader): TextBox {
        var id: String = ""
        var placeholder: String? = null
        var size: TextBoxSize = TextBoxSize.TEXT_BOX_SIZE_UNSPECIFIED
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> placeholder = ProtoAdapter.STRING.decode(reader)
            // When the number is unrecognised, size keeps its previous value,
            // TEXT_BOX_SIZE_UNSPECIFIED unless an earlier tag 3 set it. The raw number then
            // travels in unknownFields, so encode writes it back after the known fields.
            3 -> try {
              size = TextBoxSize.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown varint fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TextBox(
          id = id,
          placeholder = placeholder,
          size = size,
          unknownFields = unknownFields
        )
      }

      // id, placeholder and size are all kept, and only the unknown bytes are cleared.
      public override fun redact(`value`: TextBox): TextBox = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
