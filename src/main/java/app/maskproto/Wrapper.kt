/*
 * Models a protobuf FieldMask as a Wire message: a list of paths, plus any unknown fields kept
 * byte for byte. ADAPTER converts between messages and the proto3 wire format, and its decode
 * builds new instances. copy and redact also return new messages rather than changing this one.
 */
package app.maskproto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * A field mask (google.protobuf.FieldMask): the proto field names ([paths]) that an edit request
 * changes; fields not named keep their stored values.
 */
public class Wrapper(
  paths: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Wrapper, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The message stores an immutable copy, so later changes to the list passed in don't reach it.
   */
  public val paths: List<String> = immutableCopyOf("paths", paths)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Wrapper) return false
    if (unknownFields != other.unknownFields) return false
    if (paths != other.paths) return false
    return true
  }

  /**
   * The hash is cached in the base class's field, with 0 meaning not yet computed; a hash that
   * really is 0 is just recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + paths.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-empty fields are listed, so a mask without paths prints as FieldMask{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (paths.isNotEmpty()) result += """paths=${sanitize(paths)}"""
    return result.joinToString(prefix = "FieldMask{", separator = ", ", postfix = "}")
  }

  public fun copy(
    paths: List<String> = this.paths,
    unknownFields: ByteString = this.unknownFields,
  ): Wrapper = Wrapper(paths, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Wrapper> = object : ProtoAdapter<Wrapper>(
      FieldEncoding.LENGTH_DELIMITED,
      Wrapper::class,
      "type.googleapis.com/google.protobuf.FieldMask",
      Syntax.PROTO_3,
      null,
      "google/protobuf/field_mask.proto"
    ) {
      override fun encodedSize(`value`: Wrapper): Int {
        var size = value.unknownFields.size
        // Each path costs a tag byte, its length and its bytes: paths ["a"] adds 3 to the unknown
        // fields' size.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.paths)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Wrapper) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.paths)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknown fields are written first here to land
      // after the paths, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Wrapper) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.paths)
      }

      override fun decode(reader: ProtoReader): Wrapper {
        val paths = mutableListOf<String>()
        // forEachTag returns the unknown fields it gathered; any tag other than 1 is kept there
        // rather than dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one path, so repeated paths keep their wire order.
            1 -> paths.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Wrapper(paths = paths, unknownFields = unknownFields)
      }

      // Redacting drops only the unknown fields; the paths stay.
      override fun redact(`value`: Wrapper): Wrapper = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
