/*
 * Holds one boolean switch, imageGen, plus preserved unknown bytes. The companion ADAPTER turns
 * bytes into instances in decode and back into bytes in the two encode methods. encodedSize must
 * agree byte for byte with what encode writes. Instances are immutable: copy makes changed
 * versions, and hashCode is cached after its first nonzero result.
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
 * Proto3 message from tools.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class ToolOverrides(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val imageGen: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToolOverrides, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToolOverrides) return false
    // unknownFields take part in equality, so two instances with the same imageGen but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (imageGen != other.imageGen) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Boolean.hashCode gives 1231 for true and 1237 for false. With u as the unknownFields hash,
      // the result is u*37+1231 or u*37+1237.
      result = result * 37 + imageGen.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """imageGen=$imageGen"""
    return result.joinToString(prefix = "ToolOverrides{", separator = ", ", postfix = "}")
  }

  public fun copy(
    imageGen: Boolean = this.imageGen,
    unknownFields: ByteString = this.unknownFields,
  ): ToolOverrides = ToolOverrides(imageGen, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ToolOverrides> = object : ProtoAdapter<ToolOverrides>(
      FieldEncoding.LENGTH_DELIMITED,
      ToolOverrides::class,
      "type.googleapis.com/pellevo.ToolOverrides",
      Syntax.PROTO_3,
      null,
      "tools.proto"
    ) {
      override fun encodedSize(`value`: ToolOverrides): Int {
        var size = value.unknownFields.size
        // false is the proto3 default and is skipped. true costs 2 bytes: one key byte for tag 1
        // as a varint and one value byte. A message with no unknown fields therefore sizes to 2.
        if (value.imageGen != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.imageGen)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ToolOverrides) {
        // Known fields come before the preserved bytes, so unknown fields always trail in the
        // output.
        if (value.imageGen != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.imageGen)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed from the forward encode because the reverse writer prepends. The
      // final bytes still read tag 1 first, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: ToolOverrides) {
        writer.writeBytes(value.unknownFields)
        if (value.imageGen != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.imageGen)
      }

      override fun decode(reader: ProtoReader): ToolOverrides {
        var imageGen: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins. An
            // absent tag leaves the value false.
            1 -> imageGen = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ToolOverrides(
          imageGen = imageGen,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; imageGen is kept as is.
      override fun redact(`value`: ToolOverrides): ToolOverrides = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
