/*
 * Holds an immutable width and height pair and turns it into protobuf bytes and back through the
 * companion ADAPTER. Both fields default to 0, and a 0 is never written, so a missing field and an
 * explicit 0 decode the same way. Unrecognised tags are kept in unknownFields and written back by
 * both encode paths.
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

import kotlin.jvm.JvmField

import okio.ByteString

class Resolution(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val width: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val height: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Resolution, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; values must be made with the constructor or copy.
   */
  @Deprecated(message = "Builders are not available in this build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    width: Int = this.width,
    height: Int = this.height,
    unknownFields: ByteString = this.unknownFields,
  ): Resolution = Resolution(width, height, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Resolution) return false
    // Unknown bytes count too, so two values with the same width and height can still be unequal.
    if (unknownFields != other.unknownFields) return false
    if (width != other.width) return false
    if (height != other.height) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not computed. A result
    // of 0 is therefore worked out again on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + width.hashCode()
      result = result * 37 + height.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, even when they are 0, for example Resolution{width=0,
    // height=0}.
    result += """width=$width"""
    result += """height=$height"""
    return result.joinToString(prefix = "Resolution{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Resolution> = object : ProtoAdapter<Resolution>(
      FieldEncoding.LENGTH_DELIMITED, 
      Resolution::class, 
      "type.googleapis.com/pellevo.Resolution", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      override fun encodedSize(value: Resolution): Int {
        var size = value.unknownFields.size
        // A width of 1920 costs one key byte plus a two-byte varint, 3 bytes in all, and a height
        // of 1080 costs another 3, giving 6. A negative value costs a key byte plus ten varint
        // bytes.
        if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.width)
        if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Resolution) {
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written back to front in descending tag order, unknown bytes first, so the
      // finished bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Resolution) {
        writer.writeBytes(value.unknownFields)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
      }

      override fun decode(reader: ProtoReader): Resolution {
        // Starting at 0 means a field missing from the input decodes as 0. A repeated tag
        // overwrites the earlier value.
        var width: Int = 0
        var height: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> width = ProtoAdapter.INT32.decode(reader)
            2 -> height = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Resolution(
          width = width,
          height = height,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are removed; width and height are kept.
      override fun redact(value: Resolution): Resolution = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
