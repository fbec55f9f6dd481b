/*
 * Holds one piece of media as a proto3 message whose image and video fields form the media_type
 * oneof, and keeps any unrecognized wire bytes in unknownFields. The companion ADAPTER converts
 * instances to bytes and back. Decode collects tags into locals and then builds through the
 * constructor, so the oneof check runs there. Both encode paths hand each field to the Image or
 * Video adapter. Instances are immutable; copy and redact build new ones through the same
 * constructor.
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
import pellevo.Internal
import kotlin.jvm.JvmField
import okio.ByteString

public class MediaItem(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Image#ADAPTER",
    oneofName = "media_type",
    schemaIndex = 0,
  )
  public val image: Image? = null,
  @field:WireField(
    tag = 2,
    adapter = "pellevo.Video#ADAPTER",
    oneofName = "media_type",
    schemaIndex = 1,
  )
  public val video: Video? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MediaItem, Nothing>(ADAPTER, unknownFields) {
  init {
    // Having both fields null is allowed. Having both non-null throws IllegalArgumentException,
    // and copy and decode fail the same way because they also construct through here.
    require(Internal.countNonNull(image, video) <= 1) {
      "At most one of image, video may be non-null"
    }
  }

  /**
   * Always throws, so callers change a value with copy instead of a builder.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediaItem) return false
    if (unknownFields != other.unknownFields) return false
    if (image != other.image) return false
    if (video != other.video) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base-class field, where 0 means not yet computed, so a hash that
    // works out to 0 is recomputed on every call. The result is (u*37 + i)*37 + v, with Int
    // overflow wrapping and a null field counting as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (image?.hashCode() ?: 0)
      result = result * 37 + (video?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an item with neither field set prints as MediaItem{}.
    if (image != null) result += """image=$image"""
    if (video != null) result += """video=$video"""
    return result.joinToString(prefix = "MediaItem{", separator = ", ", postfix = "}")
  }

  public fun copy(
    image: Image? = this.image,
    video: Video? = this.video,
    unknownFields: ByteString = this.unknownFields,
  ): MediaItem = MediaItem(image, video, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MediaItem> = object : ProtoAdapter<MediaItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      MediaItem::class, 
      "type.googleapis.com/pellevo.MediaItem", 
      Syntax.PROTO_3, 
      null, 
      "shop.proto"
    ) {
      public override fun encodedSize(`value`: MediaItem): Int {
        var size = value.unknownFields.size
        size += Image.ADAPTER.encodedSizeWithTag(1, value.image)
        size += Video.ADAPTER.encodedSizeWithTag(2, value.video)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MediaItem) {
        Image.ADAPTER.encodeWithTag(writer, 1, value.image)
        Video.ADAPTER.encodeWithTag(writer, 2, value.video)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in the opposite
      // order to the forward encode to produce the same bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: MediaItem) {
        writer.writeBytes(value.unknownFields)
        Video.ADAPTER.encodeWithTag(writer, 2, value.video)
        Image.ADAPTER.encodeWithTag(writer, 1, value.image)
      }

      public override fun decode(reader: ProtoReader): MediaItem {
        var image: Image? = null
        var video: Video? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A repeated tag replaces the earlier value without merging. If both tags appear, the
            // constructor below rejects the message.
            1 -> image = Image.ADAPTER.decode(reader)
            2 -> video = Video.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return MediaItem(
          image = image,
          video = video,
          unknownFields = unknownFields
        )
      }

      // Unknown fields are dropped, and each present field is redacted by its own adapter.
      public override fun redact(`value`: MediaItem): MediaItem = value.copy(
        image = value.image?.let(Image.ADAPTER::redact),
        video = value.video?.let(Video.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
