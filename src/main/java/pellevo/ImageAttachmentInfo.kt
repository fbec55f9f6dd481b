/*
 * Holds the number of images attached to a chat message as a single proto3 int32 and converts it
 * to and from protobuf bytes. The companion ADAPTER does all the byte work. Sizing and both encode
 * paths skip the count when it is 0, and decode starts from 0 and keeps any tags it does not know
 * as raw unknown bytes. Those bytes also count in equals, hashCode and copy, and redact is the one
 * step that drops them.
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
 * Information about image attachments in the message.
 */
@Suppress("DEPRECATION")
public class ImageAttachmentInfo(
  /**
   * The number of images that were attached to this message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageAttachmentCount",
    schemaIndex = 0,
  )
  public val image_attachment_count: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ImageAttachmentInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances are made with the constructor or with copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImageAttachmentInfo) return false
    // Unknown bytes take part in equality, so two messages with the same count but different
    // unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (image_attachment_count != other.image_attachment_count) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached hash uses 0 to mean "not yet computed", so a hash that really is 0 is recomputed
    // on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, a count of 3 gives ByteString.EMPTY.hashCode() * 37 + 3 when there are no
      // unknown fields.
      result = result * 37 + image_attachment_count.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """image_attachment_count=$image_attachment_count"""
    return result.joinToString(prefix = "ImageAttachmentInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(image_attachment_count: Int = this.image_attachment_count, unknownFields:
      ByteString = this.unknownFields): ImageAttachmentInfo =
      ImageAttachmentInfo(image_attachment_count, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ImageAttachmentInfo> = object :
        ProtoAdapter<ImageAttachmentInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      ImageAttachmentInfo::class,
      "type.googleapis.com/pellevo.ImageAttachmentInfo",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: ImageAttachmentInfo): Int {
        // Starts from the unknown bytes because both encode methods write them out unchanged.
        var size = value.unknownFields.size
        // A count of 0 is omitted, so a message with count 0 and no unknown bytes encodes to 0
        // bytes, while a count of 3 takes 2 bytes (tag plus value).
        if (value.image_attachment_count != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(1, value.image_attachment_count)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ImageAttachmentInfo): Unit {
        if (value.image_attachment_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.image_attachment_count)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end, so writing the unknown bytes first still
      // puts them after field 1, matching the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ImageAttachmentInfo): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.image_attachment_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.image_attachment_count)
      }

      public override fun decode(reader: ProtoReader): ImageAttachmentInfo {
        var image_attachment_count: Int = 0
        // Reads tags until the message ends and returns the bytes saved by readUnknownField. If
        // tag 1 appears twice, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image_attachment_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ImageAttachmentInfo(
          image_attachment_count = image_attachment_count,
          unknownFields = unknownFields
        )
      }

      // The count is kept and only the unknown bytes are cleared.
      public override fun redact(`value`: ImageAttachmentInfo): ImageAttachmentInfo =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
