/*
 * Holds two optional text settings under protobuf tags 1 and 2 as an immutable message, with its
 * own ProtoAdapter for sizing, encoding, decoding and redaction. A null field is absent on the
 * wire and is left out of toString. Tags this type does not recognise are kept in unknownFields,
 * so they survive a decode and re-encode. equals, hashCode and copy all cover the two fields plus
 * unknownFields.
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

import kotlin.jvm.JvmField

class SupportedFastTools(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "calculatorTool",
    schemaIndex = 0,
  )
  val calculator_tool: String? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "unitConversionTool",
    schemaIndex = 1,
  )
  val unit_conversion_tool: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SupportedFastTools, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build instances through the constructor or copy instead.
   */
  @Deprecated("Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SupportedFastTools) return false
    // Unknown fields take part in equality, so two messages with the same strings but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (calculator_tool != other.calculator_tool) return false
    if (unit_conversion_tool != other.unit_conversion_tool) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed, so a message whose
    // hash really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (calculator_tool?.hashCode() ?: 0)
      result = result * 37 + (unit_conversion_tool?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (calculator_tool != null) result += """calculator_tool=${sanitize(calculator_tool)}"""
    if (unit_conversion_tool != null) result +=
        """unit_conversion_tool=${sanitize(unit_conversion_tool)}"""
    return result.joinToString(prefix = "SupportedFastTools{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new message in which each omitted argument keeps this instance's value.
   */
  fun copy(
    calculator_tool: String? = this.calculator_tool,
    unit_conversion_tool: String? = this.unit_conversion_tool,
    unknownFields: ByteString = this.unknownFields,
  ): SupportedFastTools = SupportedFastTools(calculator_tool, unit_conversion_tool, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SupportedFastTools> = object :
        ProtoAdapter<SupportedFastTools>(
      FieldEncoding.LENGTH_DELIMITED, 
      SupportedFastTools::class, 
      "type.googleapis.com/pellevo.SupportedFastTools", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: SupportedFastTools): Int {
        var size = value.unknownFields.size
        // A null string adds 0 bytes, so a message with both fields null sizes to just its
        // unknown-field bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.calculator_tool)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_conversion_tool)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SupportedFastTools) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.calculator_tool)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_conversion_tool)
        // Unknown fields are written after the known tags, so later readers still receive them.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SupportedFastTools) {
        // The reverse writer fills its buffer back to front, so these steps run opposite to the
        // forward encode and give the same layout: tag 1, tag 2, then unknown fields.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_conversion_tool)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.calculator_tool)
      }

      override fun decode(reader: ProtoReader): SupportedFastTools {
        var calculator_tool: String? = null
        var unit_conversion_tool: String? = null
        // forEachTag gathers the bytes of every tag sent to readUnknownField and returns them; if
        // tag 1 or 2 repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> calculator_tool = ProtoAdapter.STRING.decode(reader)
            2 -> unit_conversion_tool = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SupportedFastTools(
          calculator_tool = calculator_tool,
          unit_conversion_tool = unit_conversion_tool,
          unknownFields = unknownFields
        )
      }

      // Neither string is marked for redaction, so only the unknown fields are dropped.
      override fun redact(`value`: SupportedFastTools): SupportedFastTools = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
