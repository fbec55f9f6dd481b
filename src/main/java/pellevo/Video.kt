/*
 * Represents a message with no known fields, so its content is just the bytes kept in
 * unknownFields. The adapter's decode sends every tag to readUnknownField. encodedSize reports
 * that byte count, and both encoders write those bytes unchanged. equals and hashCode look only at
 * those bytes, and redact replaces them with ByteString.EMPTY.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from media.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class Video(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Video, Nothing>(ADAPTER, unknownFields) {

  /**
   * Hidden from Kotlin and always throws; use the constructor or copy to obtain instances.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality reduces to comparing the preserved bytes, so any two instances built without bytes
   * are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Video) return false
    if (unknownFields != other.unknownFields) return false

    return true
  }

  /**
   * The cached value in the base class uses 0 as "not computed", so a hash equal to 0 is
   * recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()

      super.hashCode = result
    }
    return result
  }

  /**
   * Always prints as empty braces, because preserved bytes are not part of the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()

    return result.joinToString(prefix = "Video{", separator = ", ", postfix = "}")
  }

  public fun copy(

    unknownFields: ByteString = this.unknownFields,
  ): Video = Video(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Video> = object : ProtoAdapter<Video>(
      FieldEncoding.LENGTH_DELIMITED,
      Video::class,
      "type.googleapis.com/pellevo.Video",
      Syntax.PROTO_3,
      null,
      "media.proto"
    ) {
      override fun encodedSize(`value`: Video): Int {
        var size = value.unknownFields.size

        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Video) {

        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Video) {
        writer.writeBytes(value.unknownFields)

      }

      // Every field read, whatever its tag, is kept as unknown bytes so that re-encoding writes it
      // back.
      override fun decode(reader: ProtoReader): Video {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Video(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Video): Video = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
