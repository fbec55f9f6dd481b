/*
 * Holds an image's width and height as two proto3 uint32 fields and converts them to and from
 * protobuf bytes through the companion ADAPTER. Sizing and both encode paths skip a dimension that
 * is 0. Decode fills both from their tags, defaults missing ones to 0 and keeps unfamiliar tags as
 * unknown bytes. Those unknown bytes take part in equals, hashCode and copy, and redact removes
 * them.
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

/**
 * Both uint32 fields are held in a signed Int, so a value above 2147483647 reads back as negative.
 */
public class ImageDimensions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val width: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val height: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ImageDimensions, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImageDimensions) return false
    // Extra unknown bytes make otherwise matching dimensions unequal.
    if (unknownFields != other.unknownFields) return false
    if (width != other.width) return false
    if (height != other.height) return false
    return true
  }

  /**
   * The hash is cached after the first call, with 0 meaning "not computed yet".
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in order with a factor of 37, so swapping width and height usually
      // changes the hash.
      result = result * 37 + width.hashCode()
      result = result * 37 + height.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """width=$width"""
    result += """height=$height"""
    return result.joinToString(prefix = "ImageDimensions{", separator = ", ", postfix = "}")
  }

  public fun copy(
    width: Int = this.width,
    height: Int = this.height,
    unknownFields: ByteString = this.unknownFields,
  ): ImageDimensions = ImageDimensions(width, height, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ImageDimensions> = object :
        ProtoAdapter<ImageDimensions>(
      FieldEncoding.LENGTH_DELIMITED,
      ImageDimensions::class,
      "type.googleapis.com/pellevo.ImageDimensions",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: ImageDimensions): Int {
        var size = value.unknownFields.size
        // For 640 by 480 with no unknown bytes, each field takes 1 tag byte plus a 2-byte varint,
        // giving 6 bytes in total.
        if (value.width != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.width)
        if (value.height != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.height)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ImageDimensions): Unit {
        // Field 1 goes before field 2, and the unknown bytes go last.
        if (value.width != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.width)
        if (value.height != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.height)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ImageDimensions): Unit {
        // The order is reversed here because the reverse writer prepends, so the final bytes match
        // the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.height != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.height)
        if (value.width != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.width)
      }

      public override fun decode(reader: ProtoReader): ImageDimensions {
        var width: Int = 0
        var height: Int = 0
        // A missing tag leaves its dimension at 0, and a repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> width = ProtoAdapter.UINT32.decode(reader)
            2 -> height = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ImageDimensions(
          width = width,
          height = height,
          unknownFields = unknownFields
        )
      }

      // Width and height survive redaction, and only the unknown bytes are dropped.
      public override fun redact(`value`: ImageDimensions): ImageDimensions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
